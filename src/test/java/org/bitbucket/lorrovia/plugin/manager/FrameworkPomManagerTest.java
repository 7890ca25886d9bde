/*
 * Checks FrameworkPomManager against a copy of the fixture pom, which holds junit:junit, using
 * fragments built in memory. Merging twice shows that a dependency already present is skipped, and
 * removing shows that only matched entries are taken out.
 */
package org.bitbucket.lorrovia.plugin.manager;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.MojoTestSupport;
import org.codehaus.plexus.logging.Logger;
import org.codehaus.plexus.logging.console.ConsoleLogger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FrameworkPomManagerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Each argument is a groupId:artifactId pair; every built dependency gets version 1.0, which
     * plays no part in matching.
     */
    private static InputStream fragment(String... groupArtifacts) {
        StringBuilder xml = new StringBuilder("<project><dependencies>");
        for (String ga : groupArtifacts) {
            String[] parts = ga.split(":");
            xml.append("<dependency><groupId>").append(parts[0]).append("</groupId><artifactId>")
                    .append(parts[1]).append("</artifactId><version>1.0</version></dependency>");
        }
        return new ByteArrayInputStream(xml.append("</dependencies></project>").toString().getBytes());
    }

    private static List<String> dependencies(File pom) throws Exception {
        return MojoTestSupport.dependencies(new FileInputStream(pom));
    }

    private FrameworkPomManager manager() {
        FrameworkPomManager manager = new FrameworkPomManager();
        // Both manager methods log through getLogger, so a logger is set; the disabled level keeps
        // the output quiet.
        manager.enableLogging(new ConsoleLogger(Logger.LEVEL_DISABLED, "test"));
        return manager;
    }

    @Test
    public void mergeAddsMissingDependenciesOnlyOnce() throws Exception {
        File pom = temp.newFile("pom.xml");
        FileUtils.copyFile(new File("src/test/resources/webapp/pom.xml"), pom);

        // junit:junit is already in the fixture pom, so only a:one is added.
        manager().mergePoms(pom, fragment("a:one", "junit:junit"));
        // a:one is now present, so this run adds only a:two, giving junit, a:one and a:two in that
        // order.
        manager().mergePoms(pom, fragment("a:one", "a:two"));

        List<String> expected = new ArrayList<String>();
        expected.add("junit:junit");
        expected.add("a:one");
        expected.add("a:two");
        assertEquals(expected, dependencies(pom));
    }

    @Test
    public void removeTakesOutOnlyTheFragmentDependencies() throws Exception {
        File pom = temp.newFile("pom.xml");
        FileUtils.copyFile(new File("src/test/resources/webapp/pom.xml"), pom);
        manager().mergePoms(pom, fragment("a:one", "a:two"));

        // a:absent matches nothing and is skipped without error; the pom keeps junit:junit and
        // a:two.
        manager().removePoms(pom, fragment("a:one", "a:absent"));

        List<String> expected = new ArrayList<String>();
        expected.add("junit:junit");
        expected.add("a:two");
        assertEquals(expected, dependencies(pom));
    }
}
