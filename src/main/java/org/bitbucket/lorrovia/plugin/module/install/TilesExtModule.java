/*
 * Installs the tiles-ext plugin. It copies the Tiles beans configuration and tiles definition
 * file, merges a bundled pom fragment into pom.xml, and places an example controller plus main,
 * leftMenu and taglibs JSPs in the project. web.xml is left unchanged. The controller's target
 * path and source template both come from the path manager using srcPath.
 */
package org.bitbucket.lorrovia.plugin.module.install;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.path.GeneratePathManager;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class TilesExtModule extends AbstractInstallModule {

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
    /**
     * Classpath directory of the .ftl templates; all three JSPs and the taglib file are read from
     * it.
     */
    @Inject
    @Named("tiles.jsp")
    private String jsp;
    @Inject
    @Named("tiles.jspPath")
    private String jspPath;
    /**
     * Project-relative directory for taglibs.jsp, kept separate from jspPath.
     */
    @Inject
    @Named("tiles.taglibPath")
    private String taglibPath;
    /**
     * Injected but not read in this class; modifyWebXml does nothing here.
     */
    @Inject
    @Named("tiles.templateXml")
    private String templateXml;
    @Inject
    @Named("webXmlPath")
    private String webXmlPath;
    @Inject
    @Named("tiles.srcPath")
    private String srcPath;
    @Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;

    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {
        // The manager's result is concatenated onto the base directory, so it must start with a
        // separator. The .java target and .ftl source use the same srcPath so they stay paired.
        File web = new File(projectBaseDir.getPath().concat(generatePathManager
                .generateWebPath(srcPath, "TilesController.java")));
        // Templates are copied byte for byte; parent directories are created and existing files
        // overwritten.
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(generatePathManager
                        .getWebPath(srcPath, "TilesController.ftl")), web);
        File main = new File(projectBaseDir.getPath().concat(jspPath).concat("/main.jsp"));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(jsp.concat("/main.ftl")), main);
        File leftMenu = new File(projectBaseDir.getPath().concat(jspPath).concat("/leftMenu.jsp"));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(jsp.concat("/leftMenu.ftl")), leftMenu);
        // taglibs.ftl comes from the jsp directory but is written under taglibPath, not jspPath.
        File taglib = new File(projectBaseDir.getPath().concat(taglibPath).concat("/taglibs.jsp"));
        FileUtils.copyInputStreamToFile(
                getClass().getResourceAsStream(jsp.concat("/taglibs.ftl")), taglib);
    }

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {
        File targetFile = new File(projectBaseDir.getPath().concat(beansTilesPath));
        FileUtils.copyInputStreamToFile(getClass().getResourceAsStream(beansTiles), targetFile);
        File tilesXmlFile = new File(projectBaseDir.getPath().concat(tilesXmlPath));
        FileUtils.copyInputStreamToFile(getClass().getResourceAsStream(tilesXml), tilesXmlFile);
    }

    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // File.toString() equals getPath(), so this targets the base directory's pom.xml.
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"),
                getClass().getResourceAsStream(tilesExtPom));
    }

    @Override
    protected void modifyWebXml(File projectBaseDir)
            throws IOException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // DO NOTHING
    }

    @Override
    protected Plugin getPluginInfo() {
        Plugin plugin = frameworkPluginManager.getPlugin(TILES_EXT_NAME);
        return plugin;
    }
}
