/*
 * Removes the springbatch-ext extension from a generated project: unInstallXmlConfig deletes the
 * batch bean file, and unInstallPomConfig removes the extension's pom entries using a classpath
 * fragment. The web.xml and example-file hooks are empty, and getPluginInfo looks the plugin up by
 * SPRINGBATCH_EXT_NAME.
 */
package org.bitbucket.lorrovia.plugin.module.uninstall;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class UnSpringbatchExtModule extends AbstractUnInstallModule {

    public static final String SPRINGBATCH_EXT_NAME = "springbatch-ext";
    /**
     * Classpath resource, resolved by getResourceAsStream, holding the pom fragment that
     * unInstallPomConfig passes on.
     */
    @Inject
    @Named("batch.batchExtPom")
    private String batchExtPom;
    // config file path
    @Inject
    @Named("batch.beansBatch")
    private String beansBatch;
    @Inject
    @Named("batch.beansBatchPath")
    private String beansBatchPath;

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallXmlConfig(java.io.File)
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // beansBatchPath is appended to the base path with no separator added; forceDelete throws
        // IOException if the file does not exist or cannot be removed.
        File targetFile = new File(projectBaseDir.getPath().concat(beansBatchPath));
        FileUtils.forceDelete(targetFile);
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallPomConfig(java.io.File)
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // Adding "/pom.xml" to the File object uses its path string, the same as
        // getPath().concat("/pom.xml").
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"), getClass().getResourceAsStream(batchExtPom));
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#modifyWebXml(java.io.File)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {
        // do nothing
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#getPluginInfo()
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(SPRINGBATCH_EXT_NAME);
        return plugin;
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallExampleFile(java.io.File)
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        // do nothing
    }
}
