/*
 * Installs the springmvc-ext plugin. It copies the servlet beans configuration and one message
 * properties file per Messages constant into the project, merges a bundled pom fragment into
 * pom.xml, and merges a web.xml template into the project's descriptor before rewriting it.
 * Targets are formed by appending injected paths to the project base directory.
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
import org.bitbucket.lorrovia.plugin.model.Messages;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.model.WebXml;
import org.bitbucket.lorrovia.plugin.util.FrameworkBeanUtils;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class SpringmvcExtModule extends AbstractInstallModule {

    public static final String SPRINGMVC_EXT_NAME = "springmvc-ext";

    /**
     * Project-relative web.xml location, read and then rewritten by modifyWebXml.
     */
    @Inject
    @Named("webXmlPath")
    private String webXmlPath;
    @Inject
    @Named("springmvc.servletBeans")
    private String servletBeans;
    @Inject
    @Named("springmvc.templateXml")
    private String templateXml;
    @Inject
    @Named("springmvc.springmvcExtPom")
    private String springmvcExtPom;
    @Inject
    @Named("springmvc.servletBeansPath")
    private String servletBeansPath;
    /**
     * Classpath directory holding the bundled message files; messagesPath is the matching
     * project-relative directory.
     */
    @Inject
    @Named("springmvc.messages")
    private String messages;
    @Inject
    @Named("springmvc.messagesPath")
    private String messagesPath;

    /**
     * Copies nothing; the plugin ships no example files.
     */
    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {
    }

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {
        File targetFile = new File(projectBaseDir.getPath().concat(servletBeansPath));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(servletBeans), targetFile);
        // Each constant's toString() is inserted with no separator between message_common and
        // .properties, and the same name is used for the resource and the target. Adding a
        // constant therefore requires a bundled file of that exact name.
        for (Messages code : Messages.values()) {
            File targetFile1 = new File(projectBaseDir.getPath().concat(messagesPath)
                    .concat("/message_common").concat(code.toString()).concat(".properties"));
            FileUtils.copyInputStreamToFile(getClass().getResourceAsStream(
                    messages.concat("/message_common").concat(code.toString()).concat(".properties")),
                    targetFile1);
        }
    }

    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // The XmlPullParserException declared here can only come from mergePoms.
        pomManager.mergePoms(new File(projectBaseDir.getPath().concat("/pom.xml")),
                getClass().getResourceAsStream(springmvcExtPom));
    }

    @Override
    protected void modifyWebXml(File projectBaseDir)
            throws IOException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        XStream stream = new XStream();
        // The annotation mapping must be registered before parsing so both the project file and
        // the template bind to WebXml.
        stream.processAnnotations(WebXml.class);
        WebXml webXml = (WebXml)stream.fromXML(new File(projectBaseDir.getPath().concat(webXmlPath)));
        WebXml template;
        try (InputStream in = getClass().getResourceAsStream(templateXml)) {
            template = (WebXml)stream.fromXML(in);
        }
        // webXml is the object written back, so the merge has to leave its result there.
        FrameworkBeanUtils.copyPropertiesWithoutNull(webXml, template);
        // The first write truncates and writes the DOCTYPE; the second appends the XML after it,
        // so their order and the append flag both matter.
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
        Plugin plugin = frameworkPluginManager.getPlugin(SPRINGMVC_EXT_NAME);
        return plugin;
    }
}
