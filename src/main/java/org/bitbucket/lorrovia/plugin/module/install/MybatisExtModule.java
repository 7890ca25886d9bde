/*
 * Installs the mybatis extension into a project in two steps. It copies one bundled classpath
 * resource to an injected path under the project's base directory. It then passes the project's
 * pom.xml and a bundled pom resource to the inherited pomManager. The example-file and web.xml
 * hooks do nothing.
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

public class MybatisExtModule extends AbstractInstallModule {
    public static final String MYBATIS_EXT_NAME = "mybatis-ext";

    @Inject
    @Named("mybatis.mybatisExtPom")
    private String mybatisExtPom;

    @Inject
    @Named("mybatis.beansMybatis")
    private String beansMybatis;

    @Inject
    @Named("mybatis.beansMybatisPath")
    private String beansMybatisPath;

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {
        // The injected path is appended by plain string concatenation with no separator added, so
        // it needs its own leading one: a base of /work/app plus /conf/beans.xml gives
        // /work/app/conf/beans.xml.
        File targetFile = new File(projectBaseDir.getPath().concat(beansMybatisPath));
        FileUtils.copyInputStreamToFile(this.getClass()
                .getResourceAsStream(beansMybatis), targetFile);
    }

    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // Adding a File to a String uses its path, so this is the same pom.xml location as base
        // path plus "/pom.xml".
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"), this.getClass()
                .getResourceAsStream(mybatisExtPom));
    }

    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {
    	
    }
    
    @Override
    protected void modifyWebXml(File projectBaseDir) {

    }
    
    @Override
    protected Plugin getPluginInfo(){
        // The lookup key is the fixed MYBATIS_EXT_NAME, so every instance reports the same plugin.
        Plugin plugin = frameworkPluginManager.getPlugin(MYBATIS_EXT_NAME);
        return plugin;
    }
}
