/*
 * Uninstalls the logback-ext plugin by deleting its logging XML and property files and removing
 * its dependencies from the project's root pom.xml. It fills the AbstractUnInstallModule hooks.
 * getPluginInfo returns the record registered as logback-ext, and the web.xml and example-file
 * hooks are empty.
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

public class UnLogBackExtModule extends AbstractUnInstallModule {

    public static final String LOGBACK_EXT_NAME = "logback-ext";

    @Inject
    @Named("logback.logbackXmlPath")
    private String logbackXmlPath;

    /**
     * Classpath resource, not a project file; it is passed to removePoms as the dependency list.
     */
    @Inject
    @Named("logback.logbackExtPom")
    private String logbackExtPom;

    @Inject
    @Named("logback.logbackPropertyPath")
    private String logbackPropertyPath;

    /**
     * description: 删除logback的配置文件
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // Each path is the root path with an injected relative path appended; if the XML file is
        // missing, forceDelete throws and the property file is kept.
        File targetFile = new File(projectBaseDir.getPath().concat(logbackXmlPath));
        FileUtils.forceDelete(targetFile);
        File targetFile1 = new File(projectBaseDir.getPath().concat(logbackPropertyPath));
        FileUtils.forceDelete(targetFile1);
    }

    /**
     * description: 删除pom依赖包
     *
     * @throws java.io.IOException
     * @throws org.codehaus.plexus.util.xml.pull.XmlPullParserException
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // Edits the pom.xml directly under the project root.
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"), getClass().getResourceAsStream(logbackExtPom));
    }

    /**
     * description: 优化web.xml,目前不需要
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {
    }

    /**
     * description: 获取插件信息
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(LOGBACK_EXT_NAME);
        return plugin;
    }

    /**
     * description:  删除案例文件,这里没有,所以不需要删除
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
    }
}
