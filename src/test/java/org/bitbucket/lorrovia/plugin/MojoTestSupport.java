/*
 * Gives each test a throwaway copy of the fixture project, wires goal objects by reflection, and
 * gathers what they log into two lists that subclasses assert on. The lists belong to the test
 * instance, so every goal run inside one test appends to the same lists.
 */
package org.bitbucket.lorrovia.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.logging.SystemStreamLog;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Sets up mojos as Maven does: a fresh copy of the fixture webapp project, the mojo's parameter
 * fields set by name, and its Log captured.
 */
public abstract class MojoTestSupport {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected final List<String> infos = new ArrayList<String>();
    protected final List<String> warnings = new ArrayList<String>();

    protected File newProject() throws IOException {
        File project = temp.newFolder();
        // This is a relative path, so tests must run with the module root as the working
        // directory.
        FileUtils.copyDirectory(new File("src/test/resources/webapp"), project);
        return project;
    }

    protected <T extends AbstractMojo> T mojo(T mojo, Object... nameValues) throws Exception {
        for (int i = 0; i < nameValues.length; i += 2) {
            // Looks up only fields declared on the goal's own class, not inherited ones; arguments
            // come in name and value pairs, and each value must fit its field's type.
            Field field = mojo.getClass().getDeclaredField((String) nameValues[i]);
            field.setAccessible(true);
            field.set(mojo, nameValues[i + 1]);
        }
        // Only info and warn are captured; other levels still print to the console.
        mojo.setLog(new SystemStreamLog() {
            @Override
            public void info(CharSequence content) {
                infos.add(content.toString());
            }

            @Override
            public void warn(CharSequence content) {
                warnings.add(content.toString());
            }
        });
        return mojo;
    }

    /**
     * The groupId:artifactId of each dependency of a pom.
     */
    public static List<String> dependencies(InputStream pom) throws Exception {
        List<String> keys = new ArrayList<String>();
        // Closes the given stream once it has been read.
        try (InputStream in = pom) {
            for (Dependency d : new MavenXpp3Reader().read(in).getDependencies()) {
                keys.add(d.getGroupId() + ":" + d.getArtifactId());
            }
        }
        return keys;
    }

    protected String read(File project, String path) throws IOException {
        return FileUtils.readFileToString(new File(project, path), "UTF-8");
    }
}
