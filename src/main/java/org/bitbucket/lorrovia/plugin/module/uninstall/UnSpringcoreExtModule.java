/*
 * Removes the springcore-ext extension from a generated project through the
 * AbstractUnInstallModule hooks. It deletes the core and transaction bean files and the
 * application property file, and removes the extension's pom entries using a classpath fragment.
 * It also rewrites the project's web.xml after FrameworkBeanUtils.removeProperties is given the
 * project descriptor and a template read from the classpath. The example-file hook is empty, and
 * getPluginInfo uses SPRINGCORE_EXT_NAME.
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
import org.bitbucket.lorrovia.plugin.util.FrameworkBeanUtils;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class UnSpringcoreExtModule extends AbstractUnInstallModule {

    public static final String SPRINGCORE_EXT_NAME = "springcore-ext";
    // config file path
    @Inject
    @Named("springcore.beansCorePath")
    private String beansCorePath;
    @Inject
    @Named("springcore.beansTransactionPath")
    private String beansTransactionPath;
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

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallXmlConfig(java.io.File)
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // Three deletions in sequence; a forceDelete failure on one, such as a missing file,
        // throws and leaves the later files in place.
        File targetFile = new File(projectBaseDir.getPath().concat(beansCorePath));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(beansTransactionPath));
        FileUtils.forceDelete(targetFile);
        File appProperty = new File(projectBaseDir.getPath().concat(applicationPath));
        FileUtils.forceDelete(appProperty);
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallPomConfig(java.io.File)
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // The File's string form is its path, so this names base/pom.xml; the fragment comes from
        // the classpath resource springcoreExtPom.
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"), getClass().getResourceAsStream(springcoreExtPom));
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#modifyWebXml(java.io.File)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) throws IOException, IllegalAccessException,
            InvocationTargetException, NoSuchMethodException {
        //修改webXml.xml
        XStream xstream = new XStream();
        xstream.processAnnotations(WebXml.class);
        // The project descriptor is fully parsed here, before the header write below truncates the
        // file.
        WebXml webXml = (WebXml) xstream.fromXML(new File(projectBaseDir.getPath().concat(webXmlPath)));
        WebXml template;
        // The template stream is closed by try-with-resources once parsed.
        try (InputStream in = getClass().getResourceAsStream(templateXml)) {
            template = (WebXml) xstream.fromXML(in);
        }
        // removeProperties gets the project model and the template; its changes to webXml are what
        // get written back.
        FrameworkBeanUtils.removeProperties(webXml, template);
        // Written without the append flag, so the file is replaced by the DOCTYPE header alone.
        // The next call appends the serialized model; that order and the append flag keep both
        // header and body.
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
        Plugin plugin = frameworkPluginManager.getPlugin(SPRINGCORE_EXT_NAME);
        return plugin;
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallExampleFile(java.io.File)
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        // do nothing
    }
}
