/*
 * Installs the springcore-ext plugin into a generated project. installXmlConfig copies three
 * bundled resources (core beans, transaction beans, application properties) to project-relative
 * paths and then deletes a sample file. installPomConfig merges a bundled pom fragment into
 * pom.xml. modifyWebXml merges a web.xml template into the project's descriptor and rewrites it.
 * There are no example files.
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
import org.bitbucket.lorrovia.plugin.util.FrameworkBeanUtils;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class SpringcoreExtModule extends AbstractInstallModule {

    public static final String SPRINGCORE_EXT_NAME = "springcore-ext";

    /**
     * Each resource name below is paired with a ...Path field that is appended to the project base
     * directory as its copy target.
     */
    @Inject
    @Named("springcore.beansCore")
    private String beansCore;
    @Inject
    @Named("springcore.beansCorePath")
    private String beansCorePath;
    @Inject
    @Named("springcore.beansTransaction")
    private String beansTransaction;
    @Inject
    @Named("springcore.beansTransactionPath")
    private String beansTransactionPath;
    @Inject
    @Named("springcore.application")
    private String application;
    @Inject
    @Named("springcore.applicationPath")
    private String applicationPath;
    @Inject
    @Named("springcore.springcoreExtPom")
    private String springcoreExtPom;
    @Inject
    @Named("springcore.templateXml")
    private String templateXml;
    @Inject
    @Named("webXmlPath")
    private String webXmlPath;
    /**
     * Project-relative path of a file that installXmlConfig removes, not one it copies.
     */
    @Inject
    @Named("springcore.sampleFile")
    private String sampleFile;

    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {
        // No example files for this plugin.
    }

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {
        // Each copy creates parent directories as needed and overwrites any file already there.
        File targetFile = new File(projectBaseDir.getPath().concat(beansCorePath));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(beansCore), targetFile);
        File targetFile2 = new File(projectBaseDir.getPath().concat(beansTransactionPath));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(beansTransaction), targetFile2);
        File appProperty = new File(projectBaseDir.getPath().concat(applicationPath));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(application), appProperty);
        File sample = new File(projectBaseDir.getPath().concat(sampleFile));
        // forceDelete throws when the file is absent and removes a directory recursively, so this
        // step needs the sample to exist. Because it runs last, the three copies above are already
        // written when it fails.
        FileUtils.forceDelete(sample);
    }

    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // File.toString() equals getPath(), so this names the base directory's pom.xml just as
        // concat would.
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"),
                getClass().getResourceAsStream(springcoreExtPom));
    }

    @Override
    protected void modifyWebXml(File projectBaseDir)
            throws IOException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        XStream stream = new XStream();
        stream.processAnnotations(WebXml.class);
        // The descriptor is fully read before either write below, so overwriting the same path is
        // possible.
        WebXml webXml = (WebXml)stream.fromXML(new File(projectBaseDir.getPath().concat(webXmlPath)));
        WebXml template;
        try (InputStream in = getClass().getResourceAsStream(templateXml)) {
            template = (WebXml)stream.fromXML(in);
        }
        // Only webXml is serialized below, so the merged values have to end up in it.
        FrameworkBeanUtils.copyPropertiesWithoutNull(webXml, template);
        // Truncate-then-append: the first write replaces the file with the DOCTYPE header, and the
        // append flag on the second keeps that header in front of the XML.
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
        Plugin plugin = frameworkPluginManager.getPlugin(SPRINGCORE_EXT_NAME);
        return plugin;
    }
}
