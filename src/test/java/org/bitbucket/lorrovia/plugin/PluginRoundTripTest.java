/*
 * Runs once per catalogue plugin. Each run snapshots the fixture's file list and normalised
 * web.xml, then installs the plugin with examples and checks the installed list, the pom
 * dependencies, the new files and web.xml. It then uninstalls the plugin and checks that each of
 * those is back as before. The fragment and template columns name test resources; null means the
 * plugin adds no dependencies or leaves web.xml alone.
 */
package org.bitbucket.lorrovia.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.thoughtworks.xstream.XStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.bitbucket.lorrovia.plugin.model.WebXml;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Installs each plugin with its examples into a fresh copy of the fixture project, then
 * uninstalls it, both through the mojos as Maven runs them.
 */
@RunWith(Parameterized.class)
public class PluginRoundTripTest extends MojoTestSupport {

    private static final String WEB_XML = "src/main/webapp/WEB-INF/web.xml";

    @Parameters(name = "{0}")
    public static Collection<Object[]> plugins() {
        // The thirteen rows match the names the list goal prints.
        return Arrays.asList(new Object[][] {
                {"springcore-ext", "/springcore/pom.xml", "/springcore/web.xml"},
                {"springmvc-ext", "/springmvc/pom.xml", "/springmvc/web.xml"},
                {"tiles-ext", "/tiles/pom.xml", null},
                {"shiro-ext", "/shiro/pom.xml", "/shiro/web.xml"},
                {"mybatis-ext", "/mybatis/pom.xml", null},
                {"logback-ext", "/logback/pom.xml", null},
                {"ehcache", "/ehcache/pom.xml", null},
                {"quartz-ext", "/quartz/pom.xml", null},
                {"springbatch-ext", "/batch/pom.xml", null},
                {"jpa-ext", "/jpa/pom.xml", null},
                {"commoncode", "/commoncode/pom.xml", null},
                {"mysingle-ext", "/mysingle/pom.xml", null},
                {"jquery", null, null},
        });
    }

    private final String name;
    private final String fragment;
    private final String webXmlTemplate;

    public PluginRoundTripTest(String name, String fragment, String webXmlTemplate) {
        this.name = name;
        this.fragment = fragment;
        this.webXmlTemplate = webXmlTemplate;
    }

    /**
     * Normalises web.xml by parsing and re-serialising it through WebXml, so the comparison
     * ignores the DOCTYPE line and source formatting.
     */
    private static String webXml(File project) {
        XStream stream = new XStream();
        stream.processAnnotations(WebXml.class);
        return stream.toXML(stream.fromXML(new File(project, WEB_XML)));
    }

    private static Set<String> files(File project) {
        Set<String> files = new TreeSet<String>();
        // A null extension array lists every file; paths are made relative and sorted so that
        // snapshots from one project compare by content.
        for (File file : FileUtils.listFiles(project, null, true)) {
            files.add(project.toPath().relativize(file.toPath()).toString());
        }
        return files;
    }

    private static List<String> dependencies(File project) throws Exception {
        return dependencies(new FileInputStream(new File(project, "pom.xml")));
    }

    private List<String> fragmentDependencies() throws Exception {
        // No fragment means an empty list, which makes the containment check pass and the removal
        // loop do nothing.
        return fragment == null ? new ArrayList<String>() : dependencies(getClass().getResourceAsStream(fragment));
    }

    @Test
    public void installThenUninstallPutsInAndTakesOut() throws Exception {
        File project = newProject();
        Set<String> before = files(project);
        String webXmlBefore = webXml(project);

        mojo(new FrameworkInstallPluginMojo(), "projectBaseDir", project, "name", name, "exampleEnable", true).execute();

        assertTrue(read(project, "plugin-installed.xml").contains("<name>" + name + "</name>"));
        assertTrue(dependencies(project).containsAll(fragmentDependencies()));
        Set<String> added = files(project);
        added.removeAll(before);
        assertFalse(added.isEmpty());
        for (String path : added) {
            // Every new file must have content, except .rar archives, which may be empty.
            assertTrue(path + " is empty", path.endsWith(".rar") || new File(project, path).length() > 0);
        }
        if (webXmlTemplate != null) {
            XStream stream = new XStream();
            stream.processAnnotations(WebXml.class);
            String template = stream.toXML(stream.fromXML(getClass().getResourceAsStream(webXmlTemplate)));
            assertTrue(read(project, WEB_XML).startsWith("<!DOCTYPE web-app PUBLIC\n"));
            // The expected text keeps the project's own elements first and appends the template's:
            // the template's opening tag is replaced by the original document minus its closing
            // tag.
            assertEquals(template.replace("<web-app>\n", webXmlBefore.replace("</web-app>", "")), webXml(project));
        }

        mojo(new FrameworkUnInstallPluginMojo(), "projectBaseDir", project, "name", name, "exampleEnable", true).execute();

        // Unlike the fixture's copy, the rewritten list carries no trailing newline.
        assertEquals("<plugins/>", read(project, "plugin-installed.xml"));
        for (String dependency : fragmentDependencies()) {
            assertFalse(dependency, dependencies(project).contains(dependency));
        }
        Set<String> left = files(project);
        // Keeps only the files the install added that are still on disk.
        left.retainAll(added);
        // jpa-ext is the one plugin that leaves a file behind: beans-transaction.xml remains,
        // holding the content of the springcore resource.
        if ("jpa-ext".equals(name)) {
            String transaction = "src/main/resources/spring/beans-transaction.xml";
            assertEquals(new TreeSet<String>(Arrays.asList(transaction)), left);
            assertEquals(IOUtils.toString(new InputStreamReader(
                    getClass().getResourceAsStream("/springcore/beans-transaction.xml"), "UTF-8")),
                    read(project, transaction));
        } else {
            assertEquals(new TreeSet<String>(), left);
        }
        assertEquals(webXmlBefore, webXml(project));
        assertTrue(warnings.isEmpty());
    }
}
