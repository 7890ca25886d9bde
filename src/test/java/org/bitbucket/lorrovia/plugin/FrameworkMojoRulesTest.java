/*
 * Each test builds a fresh fixture project, runs one or more goals against it through
 * MojoTestSupport, and then inspects the files and the captured log lines. The checks cover a
 * repeated install, an uninstall of a plugin that is absent, example files tied to exampleEnable,
 * unknown plugin names and a missing pom.
 */
package org.bitbucket.lorrovia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.inject.ConfigurationException;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.maven.plugin.MojoFailureException;
import org.junit.Test;

/**
 * The checks the install and uninstall goals make before they touch a project.
 */
public class FrameworkMojoRulesTest extends MojoTestSupport {

    /**
     * Installed-list content naming logback-ext, used to make the project look as if that plugin
     * were already installed.
     */
    private static final String INSTALLED = "<plugins>\n  <plugin>\n    <name>logback-ext</name>\n  </plugin>\n</plugins>";

    @Test
    public void installOfAnInstalledPluginWarnsAndChangesNothing() throws Exception {
        File project = newProject();
        FileUtils.write(new File(project, "plugin-installed.xml"), INSTALLED, "UTF-8");
        String pom = read(project, "pom.xml");

        mojo(new FrameworkInstallPluginMojo(), "projectBaseDir", project, "name", "logback-ext").execute();

        // The expected message is the second captured warning, so one warning is logged before it.
        assertTrue(warnings.get(1).contains("the logback-ext plugin has bean installed!"));
        assertEquals(pom, read(project, "pom.xml"));
        // The installed list must come back byte for byte, so the goal may not rewrite it in this
        // case.
        assertEquals(INSTALLED, read(project, "plugin-installed.xml"));
        assertTrue(!new File(project, "src/main/resources/logback.xml").exists());
    }

    @Test
    public void uninstallOfAPluginNotInstalledWarnsAndChangesNothing() throws Exception {
        File project = newProject();
        // A file the plugin would own is put in by hand; it must survive, since nothing is removed
        // for a plugin the list does not name.
        FileUtils.write(new File(project, "src/main/resources/logback.xml"), "<configuration/>", "UTF-8");
        String pom = read(project, "pom.xml");

        mojo(new FrameworkUnInstallPluginMojo(), "projectBaseDir", project, "name", "logback-ext").execute();

        assertTrue(warnings.get(1).contains("the logback-ext plugin hasn't bean installed!"));
        assertEquals(pom, read(project, "pom.xml"));
        // The fixture's empty installed list, with its trailing newline, shows the file was left
        // as it was.
        assertEquals("<plugins/>\n", read(project, "plugin-installed.xml"));
        assertTrue(new File(project, "src/main/resources/logback.xml").exists());
    }

    @Test
    public void commoncodeWritesAndDeletesItsExamplesOnlyWithExampleEnable() throws Exception {
        File project = newProject();
        File controller = new File(project,
                "src/main/java/org/bitbucket/lorrovia/framework/web/commoncode/CommoncodeController.java");

        // Without exampleEnable, only the ddl script is written, not the controller or the data
        // script.
        mojo(new FrameworkInstallPluginMojo(), "projectBaseDir", project, "name", "commoncode").execute();
        assertTrue(new File(project, "src/main/resources/sql/commoncode-ddl.sql").exists());
        assertTrue(!controller.exists());
        assertTrue(!new File(project, "src/main/resources/sql/commoncode.sql").exists());
        mojo(new FrameworkUnInstallPluginMojo(), "projectBaseDir", project, "name", "commoncode").execute();

        mojo(new FrameworkInstallPluginMojo(), "projectBaseDir", project, "name", "commoncode", "exampleEnable", true)
                .execute();
        assertTrue(controller.exists());
        // This uninstall runs without exampleEnable and leaves the example controller in place.
        mojo(new FrameworkUnInstallPluginMojo(), "projectBaseDir", project, "name", "commoncode").execute();
        assertTrue(controller.exists());
        // The warning list spans all four goal runs in this test.
        assertTrue(warnings.isEmpty());
    }

    @Test
    public void anUnknownNameFailsEveryGoal() throws Exception {
        File project = newProject();
        // A name with no plugin behind it surfaces as Guice's ConfigurationException, not a Mojo
        // exception, for each of the three goals.
        try {
            mojo(new FrameworkInstallPluginMojo(), "projectBaseDir", project, "name", "nothing").execute();
            fail("install of an unknown name ran");
        } catch (ConfigurationException expected) {
        }
        try {
            mojo(new FrameworkUnInstallPluginMojo(), "projectBaseDir", project, "name", "nothing").execute();
            fail("uninstall of an unknown name ran");
        } catch (ConfigurationException expected) {
        }
        try {
            mojo(new FrameworkListPluginMojo(), "name", "nothing").execute();
            fail("list of an unknown name ran");
        } catch (ConfigurationException expected) {
        }
    }

    @Test
    public void aMissingProjectFileFailsTheInstallGoal() throws Exception {
        File project = newProject();
        new File(project, "pom.xml").delete();
        try {
            mojo(new FrameworkInstallPluginMojo(), "projectBaseDir", project, "name", "logback-ext").execute();
            fail("install without a pom ran");
        } catch (MojoFailureException expected) {
            // The failure reaches the caller only as this fixed message.
            assertEquals("install plugin has error!", expected.getMessage());
        }
        // The installed list stays untouched when the install fails.
        assertEquals("<plugins/>\n", read(project, "plugin-installed.xml"));
    }
}
