/*
 * Removes the quartz-ext extension from a generated project through the AbstractUnInstallModule
 * hooks: it deletes the Quartz bean file and removes the extension's pom entries using a fragment
 * read from the classpath. The web.xml and example-file hooks do nothing, and getPluginInfo looks
 * the plugin up by QUARTZ_EXT_NAME.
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

public class UnQuartzExtModule extends AbstractUnInstallModule {

    public static final String QUARTZ_EXT_NAME = "quartz-ext";
    // config file path
    @Inject
    @Named("quartz.beansQuartz")
    private String beansQuartz;

    @Inject
    @Named("quartz.beansQuartzPath")
    private String beansQuartzPath;

    @Inject
    @Named("quartz.quartzExtPom")
    private String quartzExtPom;

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallXmlConfig(java.io.File)
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // beansQuartzPath is appended to the base path as a string, so it must begin with a
        // separator. forceDelete throws IOException when the file is missing or cannot be deleted.
        File targetFile = new File(projectBaseDir.getPath().concat(beansQuartzPath));
        FileUtils.forceDelete(targetFile);
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallPomConfig(java.io.File)
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // quartzExtPom names a classpath resource, resolved by getResourceAsStream, while the pom
        // file is built from the base directory path.
        pomManager.removePoms(new File(projectBaseDir.getPath().concat("/pom.xml")), getClass().getResourceAsStream(quartzExtPom));
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#modifyWebXml(java.io.File)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) throws IOException {
        // do nothing
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#getPluginInfo()
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(QUARTZ_EXT_NAME);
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
