/*
 * Removes the commoncode plugin from a generated project by deleting the config, script, DDL,
 * example source and SQL files it added, and by dropping its Maven dependencies. Each
 * AbstractUnInstallModule hook receives the project root and builds its targets by appending
 * injected relative paths to that root. Example sources are located through GeneratePathManager
 * from srcPath. getPluginInfo looks the plugin up as commoncode, and modifyWebXml changes nothing.
 */
package org.bitbucket.lorrovia.plugin.module.uninstall;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.path.GeneratePathManager;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class UnCommoncodeModule extends AbstractUnInstallModule {

    public static final String COMMONCODE_NAME = "commoncode";

    /**
     * Classpath resource name, not a project path: it is opened with getResourceAsStream and
     * handed to removePoms as the dependencies to drop.
     */
    @Inject
    @Named("commoncode.beansCommoncodePom")
    private String beansCommoncodePom;

    @Inject
    @Named("commoncode.beansCommoncodePath")
    private String beansCommoncodePath;

    @Inject
    @Named("commoncode.commoncodeJsPath")
    private String commoncodeJsPath;

    @Inject
    @Named("commoncode.commoncodeDdlPath")
    private String commoncodeDdlPath;

    @Inject
    @Named("commoncode.srcPath")
    private String srcPath;

    @Inject
    @Named("commoncode.commoncodeSqlPath")
    private String commoncodeSqlPath;

    @Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;

    /**
     * description: 删除配置文件
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // String concatenation adds no separator, so each injected path must begin with one: root
        // /work/app plus /conf/beans.xml gives /work/app/conf/beans.xml. forceDelete throws if a
        // file is absent or cannot be removed, and the deletions after it then do not run.
        File targetFile = new File(projectBaseDir.getPath().concat(beansCommoncodePath));
        FileUtils.forceDelete(targetFile);
        File targetFile1 = new File(projectBaseDir.getPath().concat(commoncodeJsPath));
        FileUtils.forceDelete(targetFile1);
        File targetFile2 = new File(projectBaseDir.getPath().concat(commoncodeDdlPath));
        FileUtils.forceDelete(targetFile2);
    }

    /**
     * description: 删除pom依赖
     *
     * @throws java.io.IOException
     * @throws org.codehaus.plexus.util.xml.pull.XmlPullParserException
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // Edits the pom.xml at the project root; the resource name resolves relative to this
        // class's package unless it starts with a slash.
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"),
                getClass().getResourceAsStream(beansCommoncodePom));
    }

    /**
     * description: 优化web.xml,现在仍无做任何优化
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {
    }

    /**
     * description: 获取插件信息
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(COMMONCODE_NAME);
        return plugin;
    }

    /**
     * description: 删除案例文件
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        // The path manager places each example source from srcPath and a file name, and the DAO
        // call also passes mybatis; a missing file makes forceDelete throw and leaves the later
        // files in place.
        File web = new File(projectBaseDir.getPath()
                .concat(generatePathManager.generateWebPath(srcPath, "CommoncodeController.java")));
        FileUtils.forceDelete(web);
        File service = new File(projectBaseDir.getPath()
                .concat(generatePathManager.generateServicePath(srcPath, "MybatisCommoncodeServiceImpl.java")));
        FileUtils.forceDelete(service);
        File dao = new File(projectBaseDir.getPath()
                .concat(generatePathManager.generateDaoPath(srcPath, "CommoncodeDao.java", "mybatis")));
        FileUtils.forceDelete(dao);
        File sql = new File(projectBaseDir.getPath().concat(commoncodeSqlPath));
        FileUtils.forceDelete(sql);
    }
}
