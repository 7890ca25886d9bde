package org.bitbucket.lorrovia.plugin.module;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.thoughtworks.xstream.XStream;

import freemarker.template.Configuration;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.manager.FrameworkPomManager;
import org.bitbucket.lorrovia.plugin.manager.plugin.FrameworkPluginManager;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.model.Plugins;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

/**
 * Template for installing one plugin into a user project. The steps run in a fixed order, and the
 * installed list is written last.
 */
public abstract class AbstractInstallModule {

    @Inject
    protected FrameworkPomManager pomManager;
    @Inject
    protected FrameworkPluginManager frameworkPluginManager;
    @Inject
    protected Configuration configuration;
    @Inject
    @Named("xstream.pluginInstalledPath")
    protected String pluginInstalledPath;

    /**
     * @param projectBaseDir user project root directory
     * @param pluginName     a plugin name of framework supports.
     * @return installSuccess
     * @throws Exception
     */
    public boolean installModule(File projectBaseDir, String pluginName, boolean example) throws Exception {
        boolean installSuccess = false;

        // checkInstalled returns true when the plugin is absent. If the plugin is already listed,
        // every step is skipped and false is returned.
        if (checkInstalled(projectBaseDir, pluginName)) {
            installXmlConfig(projectBaseDir);
            installPomConfig(projectBaseDir);
            modifyWebXml(projectBaseDir);

            if (example) {
                installExampleFile(projectBaseDir);
            }
            // The record is written only after every earlier step has returned. An exception in
            // any step leaves the plugin unlisted, so the check passes again on the next attempt.
            updateInstalled(projectBaseDir);
            installSuccess = true;
        }
        return installSuccess;
    }


    /**
     * Install the xml configuration file
     *
     * @param projectBaseDir user project root directory
     * @throws IOException
     */
    protected abstract void installXmlConfig(File projectBaseDir) throws IOException;

    /**
     * Install the pom configuration
     *
     * @param projectBaseDir
     * @throws IOException
     */
    protected abstract void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException;

    /**
     * Modify the web.xml
     *
     * @param projectBaseDir
     * @throws IOException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    protected abstract void modifyWebXml(File projectBaseDir) throws IOException, IllegalAccessException, InvocationTargetException, NoSuchMethodException;


    /**
     * Update installed plugins list
     *
     * @param projectBaseDir
     */
    protected void updateInstalled(File projectBaseDir) throws IOException {
        XStream xStream = new XStream();
        xStream.processAnnotations(Plugins.class);
        // pluginInstalledPath is appended to the base path as a plain string, so it must begin
        // with its own separator.
        Plugins currentPlugins = (Plugins) xStream.fromXML(new File(projectBaseDir.getPath().concat(pluginInstalledPath)));
        List<Plugin> newPlugins = currentPlugins.getPlugins();
        // The entry from getPluginInfo is appended with no duplicate check here. Only
        // checkInstalled keeps a plugin from being listed twice.
        newPlugins.add(getPluginInfo());
        currentPlugins.setPlugins(newPlugins);
        // The whole file is rewritten with the updated list.
        FileUtils.write(new File(projectBaseDir.getPath().concat(pluginInstalledPath)), xStream.toXML(currentPlugins));
    }

    /**
     * Gets the plugin info.
     *
     * @return the plugin info
     */
    protected abstract Plugin getPluginInfo();


    /**
     * Check installed boolean.
     *
     * @param projectBaseDir the project base dir
     * @param pluginName     the plugin name
     * @return true if the plugin is not installed yet
     */
    protected boolean checkInstalled(File projectBaseDir, String pluginName) {
        XStream xStream = new XStream();
        xStream.processAnnotations(Plugins.class);
        Plugins currentPlugins = (Plugins) xStream.fromXML(new File(projectBaseDir.getPath().concat(pluginInstalledPath)));
        for (Plugin plugin : currentPlugins.getPlugins()) {
            if (pluginName.equals(plugin.getName())) {
                return false;

            }
        }
        return true;
    }


    /**
     * Install example file.
     *
     * @param projectBaseDir the project base dir
     */
    protected abstract void installExampleFile(File projectBaseDir) throws IOException;
}
