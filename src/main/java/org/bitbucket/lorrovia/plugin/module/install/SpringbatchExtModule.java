/*
 * Installs the springbatch-ext plugin by copying one bundled beans configuration into the project
 * and merging a bundled pom fragment into the project's pom.xml. It adds no example files and
 * leaves web.xml untouched. The plugin description comes from frameworkPluginManager under
 * SPRINGBATCH_EXT_NAME.
 */
package org.bitbucket.lorrovia.plugin.module.install;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class SpringbatchExtModule extends AbstractInstallModule {

    public static final String SPRINGBATCH_EXT_NAME = "springbatch-ext";

    @Inject
    @Named("batch.batchExtPom")
    private String batchExtPom;
    @Inject
    @Named("batch.beansBatch")
    private String beansBatch;
    @Inject
    @Named("batch.beansBatchPath")
    private String beansBatchPath;

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {
        // beansBatchPath is appended to the base directory as a string, so it has to begin with a
        // separator.
        File targetFile = new File(projectBaseDir.getPath().concat(beansBatchPath));
        FileUtils.copyInputStreamToFile(getClass().getResourceAsStream(beansBatch), targetFile);
    }

    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // Adding a String to a File uses toString(), which equals getPath(), so this gives the
        // same pom.xml path as the concat form in the other modules.
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"),
                getClass().getResourceAsStream(batchExtPom));
    }

    @Override
    protected void modifyWebXml(File projectBaseDir) {
        // DO NOTHING.
    }

    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(SPRINGBATCH_EXT_NAME);
        return plugin;
    }

    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {
        // No example files for this plugin.
    }
}
