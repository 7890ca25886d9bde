/*
 * Removes the Tiles extension from a generated project in the same steps as the Spring MVC removal
 * module. It deletes the Tiles bean and definition XML files, strips the extension's dependencies
 * from pom.xml using a bundled pom fragment, rewrites web.xml without the template's entries, and
 * deletes the example controller and JSP pages. Locations come from injected named strings
 * appended directly to the base directory's path. The injected GeneratePathManager builds the
 * controller's location.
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

/**
 * tiles framework's unInstall module
 */
public class UnTilesExtModule extends AbstractUnInstallModule {
    public static final String TILES_EXT_NAME = "tiles-ext";

    @Inject
    @Named("tiles.tilesXml")
    private String tilesXml;
    @Inject
    @Named("tiles.tilesXmlPath")
    private String tilesXmlPath;
    @Inject
    @Named("tiles.tilesExtPom")
    private String tilesExtPom;
    @Inject
    @Named("tiles.beansTiles")
    private String beansTiles;
    @Inject
    @Named("tiles.beansTilesPath")
    private String beansTilesPath;
    @Inject
    @Named("tiles.templateXml")
    private String templateXml;
    @Inject
    @Named("webXmlPath")
    private String webXmlPath;
    @Inject
    @Named("tiles.jspPath")
    private String jspPath;
    @Inject
    @Named("tiles.taglibPath")
    private String taglibPath;
    @Inject
    @Named("tiles.srcPath")
    private String srcPath;
    /**
     * This is bound under the name "pathManager", and only its generateWebPath is used, to locate
     * the example controller.
     */
    @Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;


    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        File targetFile = new File(projectBaseDir.getPath().concat(beansTilesPath));
        // If the beans file is missing this throws, and the definitions file at tilesXmlPath is
        // left in place.
        FileUtils.forceDelete(targetFile);
        File tilesXmlFile = new File(projectBaseDir.getPath().concat(tilesXmlPath));
        FileUtils.forceDelete(tilesXmlFile);
    }

    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // Concatenating the File itself uses its getPath(), so this names the same pom.xml as the
        // Spring MVC module.
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"),
                getClass().getResourceAsStream(tilesExtPom));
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
        // Truncates web.xml and writes the DOCTYPE header that XStream omits. The append below
        // then adds the serialized WebXml after it.
        FileUtils.write(new File(projectBaseDir.getPath().concat(webXmlPath)),
                "<!DOCTYPE web-app PUBLIC\n" +
                        " \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\"\n" +
                        " \"http://java.sun.com/dtd/web-app_2_3.dtd\" >\n");
        FileUtils.write(new File(projectBaseDir.getPath().concat(webXmlPath)), stream.toXML(webXml), true);
    }

    @Override
    protected Plugin getPluginInfo() {
        // Looks up the plugin entry registered under "tiles-ext".
        Plugin plugin = frameworkPluginManager.getPlugin(TILES_EXT_NAME);
        return plugin;
    }


    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        // With FrameworkGeneratePath this resolves to base + javaprefixPath + "/web" + srcPath +
        // "/TilesController.java".
        File web = new File(projectBaseDir.getPath().concat(generatePathManager
                .generateWebPath(srcPath, "TilesController.java")));
        // Deletions run in this order: controller, main.jsp, leftMenu.jsp, taglibs.jsp. A missing
        // file throws and skips the rest.
        FileUtils.forceDelete(web);
        File main = new File(projectBaseDir.getPath().concat(jspPath)
                .concat("/main.jsp"));
        FileUtils.forceDelete(main);
        File leftMenu = new File(projectBaseDir.getPath().concat(jspPath)
                .concat("/leftMenu.jsp"));
        FileUtils.forceDelete(leftMenu);
        File taglib = new File(projectBaseDir.getPath().concat(taglibPath)
                .concat("/taglibs.jsp"));
        FileUtils.forceDelete(taglib);
    }
}
