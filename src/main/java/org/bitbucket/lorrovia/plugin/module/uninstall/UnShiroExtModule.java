/*
 * Removes the shiro-ext extension from a generated project by filling in the
 * AbstractUnInstallModule hooks. It deletes the Shiro bean file and auth DDL and removes the
 * extension's pom entries using a classpath fragment. It rewrites the project's web.xml after
 * FrameworkBeanUtils.removeProperties has been given both the project descriptor and a template
 * descriptor. Last, it deletes the login controller, login JSP, query service, MyBatis DAO and SQL
 * file. Paths come from Guice-injected @Named strings and GeneratePathManager, appended to the
 * base directory path as plain strings.
 */
package org.bitbucket.lorrovia.plugin.module.uninstall;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.model.WebXml;
import org.bitbucket.lorrovia.plugin.path.GeneratePathManager;
import org.bitbucket.lorrovia.plugin.util.FrameworkBeanUtils;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class UnShiroExtModule extends AbstractUnInstallModule {

    public static final String SHIRO_EXT_NAME = "shiro-ext";

    /**
     * Project-relative location of the web descriptor, used both to read and to rewrite it in
     * modifyWebXml.
     */
    @Inject
    @Named("webXmlPath")
    private String webXmlPath;

    /**
     * Classpath location of the template descriptor that modifyWebXml parses into a WebXml and
     * passes to removeProperties.
     */
    @Inject
    @Named("shiro.templateXml")
    private String templateXml;

    @Inject
    @Named("shiro.beansShiroPath")
    private String beansShiroPath;

    @Inject
    @Named("shiro.shiroExtPom")
    private String shiroExtPom;

    @Inject
    @Named("shiro.authDdlPath")
    private String authDdlPath;

    @Inject
    @Named("shiro.shiroSqlPath")
    private String shiroSqlPath;

    @Inject
    @Named("shiro.srcPath")
    private String srcPath;

    @Inject
    @Named("shiro.jspPath")
    private String jspPath;

    // path manager
    @Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallXmlConfig(java.io.File)
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // The two deletions run in order; if the bean file is missing, forceDelete throws and the
        // auth DDL is left in place.
        File targetFile = new File(projectBaseDir.getPath().concat(beansShiroPath));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(authDdlPath));
        FileUtils.forceDelete(targetFile);

    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallPomConfig(java.io.File)
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        pomManager.removePoms(new File(projectBaseDir.getPath().concat("/pom.xml")), getClass().getResourceAsStream(shiroExtPom));
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#modifyWebXml(java.io.File)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) throws IOException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        // One XStream instance, set up from WebXml's annotations, both parses the two descriptors
        // and writes the result, so the same mapping applies to reading and writing.
        XStream xstream = new XStream();
        xstream.processAnnotations(WebXml.class);
        // The whole project descriptor is read into memory here, before the first write below
        // truncates the file.
        WebXml webXml = (WebXml) xstream.fromXML(new File(projectBaseDir.getPath().concat(webXmlPath)));
        WebXml template;
        // try-with-resources closes the template stream as soon as it has been parsed.
        try (InputStream in = getClass().getResourceAsStream(templateXml)) {
            template = (WebXml) xstream.fromXML(in);
        }
        // removeProperties receives the project model and the template; whatever it changes on
        // webXml is what gets serialized below.
        FrameworkBeanUtils.removeProperties(webXml, template);
        // This write has no append flag, so it replaces the file with only the DOCTYPE header. The
        // next write appends the serialized model after it; dropping that append flag or swapping
        // the two calls would lose the header or the body.
        FileUtils.write(new File(projectBaseDir.getPath().concat(webXmlPath)), "<!DOCTYPE web-app PUBLIC\n"
                + " \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\"\n"
                + " \"http://java.sun.com/dtd/web-app_2_3.dtd\" >\n");
        FileUtils.write(new File(projectBaseDir.getPath().concat(webXmlPath)), xstream.toXML(webXml), true);
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#getPluginInfo()
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(SHIRO_EXT_NAME);
        return plugin;
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallExampleFile(java.io.File)
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        File targetFile;
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateWebPath(srcPath, "LoginController.java")));
        FileUtils.forceDelete(targetFile);
        // The login page path is jspPath plus "/login.jsp", joined by hand rather than through the
        // path manager.
        targetFile = new File(projectBaseDir.getPath().concat(jspPath).concat("/login.jsp"));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "MybatisShiroQueryServiceImpl.java")));
        FileUtils.forceDelete(targetFile);
        // generateDaoPath is given mybatis as its third argument alongside the source root and
        // file name.
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "ShiroMybatisDao.java", "mybatis")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(shiroSqlPath));
        FileUtils.forceDelete(targetFile);
    }
}
