/*
 * Uninstalls the ehcache plugin from a project by removing its cache XML and bean config files and
 * taking its dependencies out of the root pom.xml. The methods are AbstractUnInstallModule hooks,
 * each given the project root. getPluginInfo fetches the plugin record under the name ehcache, and
 * the web.xml and example-file hooks do nothing.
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

public class UnEhcacheModule extends AbstractUnInstallModule {

    public static final String EHCACHE_NAME = "ehcache";

    // ehcache的配置文件的路径
    @Inject
    @Named("ehcache.ehcacheXmlPath")
    private String ehcacheXmlPath;

    // ehcache的bean的配置文件的保存路径
    @Inject
    @Named("ehcache.beansEhcachePath")
    private String beansEhcachePath;

    // ehcache的pom依赖的文件保存路径
    @Inject
    @Named("ehcache.ehcachePom")
    private String ehcachePom;

    /**
     * description: 卸载ehcache可配置文件的处理
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // Targets are the root's path with the injected relative path appended directly; if the
        // first file is missing, forceDelete throws before the bean config is reached.
        File targetFile = new File(projectBaseDir.getPath().concat(ehcacheXmlPath));
        FileUtils.forceDelete(targetFile);
        File targetFile1 = new File(projectBaseDir.getPath().concat(beansEhcachePath));
        FileUtils.forceDelete(targetFile1);
    }

    /**
     * description: 卸载ehcache的pom依赖包处理
     *
     * @throws java.io.IOException
     * @throws org.codehaus.plexus.util.xml.pull.XmlPullParserException
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // ehcachePom names a classpath resource read relative to this class, not a project file;
        // the pom edited is always the one at the project root.
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"), getClass().getResourceAsStream(ehcachePom));
    }

    /**
     * description: ehcache优化web.xml配置处理(暂无)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) throws IOException {
    }

    /**
     * description: 获取ehcache的插件信息
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(EHCACHE_NAME);
        return plugin;
    }

    /**
     * description: 卸载ehcache案例文件(暂无)
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
    }
}
