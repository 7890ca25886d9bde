/*
 * Uninstalls the mybatis-ext plugin by deleting its bean configuration file and removing its
 * dependencies from the root pom.xml. The methods fill the AbstractUnInstallModule hooks for a
 * given project root. getPluginInfo looks the plugin up as mybatis-ext, and the web.xml and
 * example-file hooks do nothing.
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

public class UnMybatisExtModule extends AbstractUnInstallModule {

    public static final String MYBATIS_EXT_NAME = "mybatis-ext";

    /**
     * Classpath resource read relative to this class, naming the dependencies that removePoms
     * takes out.
     */
    @Inject
    @Named("mybatis.mybatisExtPom")
    private String mybatisExtPom;

    @Inject
    @Named("mybatis.beansMybatisPath")
    private String beansMybatisPath;

    /**
     * description: 卸载删除文件
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // Appends beansMybatisPath to the root path with no separator added; if the file is
        // absent, forceDelete throws and this step ends with an IOException.
        File targetFile = new File(projectBaseDir.getPath().concat(beansMybatisPath));
        FileUtils.forceDelete(targetFile);
    }

    /**
     * description:删除pom依赖
     *
     * @throws java.io.IOException
     * @throws org.codehaus.plexus.util.xml.pull.XmlPullParserException
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"),
                getClass().getResourceAsStream(mybatisExtPom));
    }

    /**
     * description: 卸载web.xml的属性配置(目前没啥可卸载的)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {
    }

    /**
     * description: 获取插件信息
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(MYBATIS_EXT_NAME);
        return plugin;
    }

    /**
     * description: 删除案例文件(无)
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
    }
}
