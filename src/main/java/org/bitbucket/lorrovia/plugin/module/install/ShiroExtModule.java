/*
 * Installs the shiro-ext plugin into a generated project. It copies bundled classpath resources to
 * paths under the project base directory, merges a bundled pom fragment into the project's
 * pom.xml, and merges a bundled web.xml template into the project's web.xml. Each override is a
 * hook of AbstractInstallModule. Most injected names come in pairs: one names a classpath resource
 * and its ...Path partner is appended to the base directory as the copy target. Example classes
 * are placed through the path manager, which derives both the source template and the target file
 * from the same srcPath.
 */
package org.bitbucket.lorrovia.plugin.module.install;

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
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class ShiroExtModule extends AbstractInstallModule {

    /**
     * Key that getPluginInfo hands to frameworkPluginManager.getPlugin.
     */
    public static final String SHIRO_EXT_NAME = "shiro-ext";

    /**
     * Project-relative location of web.xml; modifyWebXml reads it and then rewrites the same file.
     */
    @Inject
    @Named("webXmlPath")
    private String webXmlPath;
    @Inject
    @Named("shiro.templateXml")
    private String templateXml;
    /**
     * Resource names such as this one are resolved by Class.getResourceAsStream, which treats them
     * as relative to this class's package unless they begin with a slash.
     */
    @Inject
    @Named("shiro.beansShiro")
    private String beansShiro;
    @Inject
    @Named("shiro.beansShiroPath")
    private String beansShiroPath;
    @Inject
    @Named("shiro.shiroExtPom")
    private String shiroExtPom;
    @Inject
    @Named("shiro.authDdl")
    private String authDdl;
    @Inject
    @Named("shiro.authDdlPath")
    private String authDdlPath;
    @Inject
    @Named("shiro.shiroSql")
    private String shiroSql;
    @Inject
    @Named("shiro.shiroSqlPath")
    private String shiroSqlPath;
    /**
     * Base passed to the path manager on both sides of each example class: get...Path gives the
     * resource and generate...Path gives the target.
     */
    @Inject
    @Named("shiro.srcPath")
    private String srcPath;
    /**
     * Classpath directory of the JSP templates; login.ftl under it becomes login.jsp under
     * jspPath.
     */
    @Inject
    @Named("shiro.jsp")
    private String jsp;
    @Inject
    @Named("shiro.jspPath")
    private String jspPath;

    @Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;

    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {
        // Every target path is joined by plain string concatenation, not File resolution, so the
        // appended part must start with a separator: a base of /work/app plus /pom.xml gives
        // /work/app/pom.xml.
        File web = new File(projectBaseDir.getPath().concat(generatePathManager
                .generateWebPath(srcPath, "LoginController.java")));
        // copyInputStreamToFile creates missing parent directories and overwrites an existing
        // file, so a rerun replaces earlier copies; the .ftl content is copied as is, with no
        // template rendering in this method.
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(generatePathManager
                        .getWebPath(srcPath, "LoginController.ftl")), web);
        File login = new File(projectBaseDir.getPath().concat(jspPath).concat("/login.jsp"));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(jsp.concat("/login.ftl")), login);
        File service = new File(projectBaseDir.getPath().concat(generatePathManager
                .generateServicePath(srcPath, "MybatisShiroQueryServiceImpl.java")));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(generatePathManager
                        .getServicePath(srcPath, "MybatisShiroQueryServiceImpl.ftl")), service);
        File dao = new File(projectBaseDir.getPath().concat(generatePathManager
                .generateDaoPath(srcPath, "ShiroMybatisDao.java", "mybatis")));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(generatePathManager
                        .getDaoPath(srcPath, "ShiroMybatisDao.ftl", "mybatis")), dao);
        File sql = new File(projectBaseDir.getPath().concat(shiroSqlPath));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(shiroSql), sql);
    }

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {
        File targetFile = new File(projectBaseDir.getPath().concat(beansShiroPath));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(beansShiro), targetFile);
        File targetFile1 = new File(projectBaseDir.getPath().concat(authDdlPath));
        FileUtils.copyInputStreamToFile(getClass().getResourceAsStream(authDdl), targetFile1);
    }

    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // mergePoms receives the existing pom.xml and an open stream of the bundled fragment; the
        // XmlPullParserException declared here can only come from that call.
        pomManager.mergePoms(new File(projectBaseDir.getPath().concat("/pom.xml")),
                getClass().getResourceAsStream(shiroExtPom));
    }

    @Override
    protected void modifyWebXml(File projectBaseDir)
            throws IOException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // processAnnotations runs before both fromXML calls so the mapping declared on WebXml
        // applies to the project file and the template alike, and the same instance writes the
        // result back.
        XStream stream = new XStream();
        stream.processAnnotations(WebXml.class);
        // The whole file is parsed into memory before anything is written, which is what lets the
        // same path be overwritten below.
        WebXml webXml = (WebXml)stream.fromXML(new File(projectBaseDir.getPath().concat(webXmlPath)));
        WebXml template;
        try (InputStream in = getClass().getResourceAsStream(templateXml)) {
            template = (WebXml)stream.fromXML(in);
        }
        // Only webXml is serialized afterwards, so the merged result has to end up in it.
        FrameworkBeanUtils.copyPropertiesWithoutNull(webXml, template);
        // The first write truncates the file and puts the DOCTYPE at the top; the second appends
        // the serialized webXml, so swapping them or dropping the append flag loses either the
        // DOCTYPE or the content.
        FileUtils.write(
                new File(projectBaseDir.getPath().concat(webXmlPath)),
                "<!DOCTYPE web-app PUBLIC\n "
                        + "\"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\"\n "
                        + "\"http://java.sun.com/dtd/web-app_2_3.dtd\" >\n");
        FileUtils.write(new File(projectBaseDir.getPath().concat(webXmlPath)),
                stream.toXML(webXml), true);
    }

    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(SHIRO_EXT_NAME);
        return plugin;
    }
}
