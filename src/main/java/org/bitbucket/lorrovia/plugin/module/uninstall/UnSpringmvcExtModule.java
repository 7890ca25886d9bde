/*
 * Removes the Spring MVC extension from a generated project. It deletes the servlet beans file and
 * one message properties file per Messages constant, strips the extension's dependencies from
 * pom.xml using a pom fragment bundled on the classpath, and rewrites web.xml without the entries
 * of a bundled template. Every location comes from an injected named string appended straight onto
 * the base directory's path, so each configured path needs a leading separator. The plugin record
 * for this removal is looked up under SPRINGMVC_EXT_NAME.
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
import org.bitbucket.lorrovia.plugin.model.Messages;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.model.WebXml;
import org.bitbucket.lorrovia.plugin.util.FrameworkBeanUtils;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class UnSpringmvcExtModule extends AbstractUnInstallModule {
    public static final String SPRINGMVC_EXT_NAME = "springmvc-ext";
    @Inject
    @Named("webXmlPath")
    private String webXmlPath;
    @Inject
    @Named("springmvc.templateXml")
    private String templateXml;
    @Inject
    @Named("springmvc.springmvcExtPom")
    private String springmvcExtPom;
    @Inject
    @Named("springmvc.servletBeansPath")
    private String servletBeansPath;
    @Inject
    @Named("springmvc.messagesPath")
    private String messagesPath;


    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        File targetFile = new File(projectBaseDir.getPath().concat(servletBeansPath));
        // forceDelete throws if the file is missing, and then none of the message files below are
        // touched.
        FileUtils.forceDelete(targetFile);
        for (Messages code : Messages.values()) {
            // For a constant whose toString is X, this gives base + messagesPath +
            // "/message_commonX.properties". The first failing delete ends the loop and leaves the
            // later files in place.
            File messageFile = new File(projectBaseDir.getPath()
                    .concat(messagesPath).concat("/message_common").concat(code.toString()).concat(".properties"));
            FileUtils.forceDelete(messageFile);
        }
    }


    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        pomManager.removePoms(new File(projectBaseDir.getPath().concat("/pom.xml")),
                getClass().getResourceAsStream(springmvcExtPom));


    }

    @Override
    protected void modifyWebXml(File projectBaseDir) throws IOException, IllegalAccessException, InvocationTargetException,
            NoSuchMethodException {
        XStream stream = new XStream();
        stream.processAnnotations(WebXml.class);
        WebXml webXml = (WebXml) stream.fromXML(new File(projectBaseDir.getPath().concat(webXmlPath)));
        WebXml template;
        try (InputStream in = getClass().getResourceAsStream(templateXml)) {
            template = (WebXml) stream.fromXML(in);
        }

        FrameworkBeanUtils.removeProperties(webXml, template);
        // This write truncates web.xml and puts back the DOCTYPE header, which XStream does not
        // emit. The next write appends, so swapping the two would leave only the header.
        FileUtils.write(new File(projectBaseDir.getPath().concat(webXmlPath)),
                "<!DOCTYPE web-app PUBLIC\n" +
                        " \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\"\n" +
                        " \"http://java.sun.com/dtd/web-app_2_3.dtd\" >\n");
        FileUtils.write(new File(projectBaseDir.getPath().concat(webXmlPath)), stream.toXML(webXml), true);
    }

    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        // springmvc-ext installs no example files
    }

    /**
     * get now unInstall plugin
     *
     * @return get now unInstall plugin
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(SPRINGMVC_EXT_NAME);
        return plugin;
    }
}
