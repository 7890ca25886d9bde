/*
 * Uninstalls the jpa-ext plugin by removing its JPA bean and JPA transaction configuration files,
 * writing the transaction configuration back from a bundled resource, and stripping its
 * dependencies from the root pom.xml. The hooks come from AbstractUnInstallModule and take the
 * project root. The two springcore fields name the transaction file this class rewrites.
 * getPluginInfo looks the plugin up as jpa-ext, and the web.xml and example hooks are empty.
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

public class UnJpaExtModule extends AbstractUnInstallModule {

    public static final String JPA_EXT_NAME = "jpa-ext";

    //jpa的pom依赖文件
    @Inject
    @Named("jpa.jpaExtPom")
    private String jpaExtPom;

    //jpa的配置文件
    @Inject
    @Named("jpa.beansJpa")
    private String beansJpa;

    //jpa的bean的配置文件的保存路径
    @Inject
    @Named("jpa.beansJpaPath")
    private String beansJpaPath;

    // jpa 的事务配置文件的保存路径
    @Inject
    @Named("jpa.beansJpaTransactionPath")
    private String beansJpaTransactionPath;

    // spring的事务配置文件
    @Inject
    @Named("springcore.beansTransaction")
    private String beansTransaction;

    /**
     * Project-relative target that the bundled beansTransaction resource is written to during
     * uninstall.
     */
    @Inject
    @Named("springcore.beansTransactionPath")
    private String beansTransactionPath;

    /**
     * description: 卸载jpa依赖的jar包配置文件
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // Both JPA files must exist: forceDelete throws on a missing one, and the transaction file
        // is then not rewritten.
        File targetFile = new File(projectBaseDir.getPath().concat(beansJpaPath));
        FileUtils.forceDelete(targetFile);
        File targetFile1 = new File(projectBaseDir.getPath().concat(beansJpaTransactionPath));
        FileUtils.forceDelete(targetFile1);
        //重写transaction
        File targetFile2 = new File(projectBaseDir.getPath().concat(beansTransactionPath));
        // Overwrites any file at beansTransactionPath with the bundled copy and creates parent
        // folders if needed; because the deletions run first, a failed delete leaves the old
        // transaction config unchanged.
        FileUtils.copyInputStreamToFile(getClass().getResourceAsStream(beansTransaction), targetFile2);
    }

    /**
     * description: 卸载jpa的Pom依赖
     *
     * @throws java.io.IOException
     * @throws org.codehaus.plexus.util.xml.pull.XmlPullParserException
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // jpaExtPom is a classpath resource listing the dependencies to remove from the pom.xml at
        // the project root.
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"), getClass().getResourceAsStream(jpaExtPom));
    }

    /**
     * description: 无需修改web.xml
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {
    }

    /**
     * description: 获取jpa的插件配置信息
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(JPA_EXT_NAME);
        return plugin;
    }

    /**
     * description: 卸载jpa的实例文件
     *
     * @throws java.io.IOException
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        // jpa 没有实例文件,所以这里无需删除
    }
}
