/*
 * Asks the injector built from FrameworkInstallModule for the path manager bound under the name
 * pathManager, then checks each pair of template path and target path.
 */
package org.bitbucket.lorrovia.plugin.path;

import static org.junit.Assert.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Key;
import com.google.inject.name.Names;

import org.bitbucket.lorrovia.plugin.bind.FrameworkInstallModule;
import org.junit.Test;

public class FrameworkGeneratePathTest {

    private static final String SRC = "/src/main/java/org/bitbucket/lorrovia/framework";

    private final GeneratePathManager paths = Guice.createInjector(new FrameworkInstallModule())
            .getInstance(Key.get(GeneratePathManager.class, Names.named("pathManager")));

    @Test
    public void eachKindPairsATemplateWithItsTarget() {
        assertEquals("/template/java/web/x/A.ftl", paths.getWebPath("/x", "A.ftl"));
        assertEquals(SRC + "/web/x/A.java", paths.generateWebPath("/x", "A.java"));
        assertEquals("/template/java/service/x/B.ftl", paths.getServicePath("/x", "B.ftl"));
        // Service targets add ext before the subpath and impl after it: "/x" and "B.java" give
        // service/ext/x/impl/B.java.
        assertEquals(SRC + "/service/ext/x/impl/B.java", paths.generateServicePath("/x", "B.java"));
        // The third argument goes right after the kind, giving dao/jpa/x.
        assertEquals("/template/java/dao/jpa/x/C.ftl", paths.getDaoPath("/x", "C.ftl", "jpa"));
        assertEquals(SRC + "/dao/jpa/x/C.java", paths.generateDaoPath("/x", "C.java", "jpa"));
        assertEquals("/template/java/model/jpa/x/D.ftl", paths.getModelPath("/x", "D.ftl", "jpa"));
        assertEquals(SRC + "/model/jpa/x/D.java", paths.generateModelPath("/x", "D.java", "jpa"));
        // getPath and generatePath add no kind segment at all.
        assertEquals("/template/java/x/batch/E.ftl", paths.getPath("/x/batch", "E.ftl"));
        assertEquals(SRC + "/x/batch/E.java", paths.generatePath("/x/batch", "E.java"));
    }
}
