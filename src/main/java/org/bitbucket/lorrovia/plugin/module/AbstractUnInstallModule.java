package org.bitbucket.lorrovia.plugin.module;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.thoughtworks.xstream.XStream;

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
 * Counterpart of the install template. It removes a plugin's files and pom entries, then drops the
 * plugin from the installed list.
 */
public abstract class AbstractUnInstallModule {

    @Inject
    protected FrameworkPomManager pomManager;
    @Inject
    protected FrameworkPluginManager frameworkPluginManager;
    @Inject
    @Named("xstream.pluginInstalledPath")
    protected String pluginInstalledPath;


    /**
     * Un install module boolean.
     *
     * @param projectBaseDir the project base dir
     * @param pluginName     the plugin name
     * @param example        the example
     * @return the boolean
     * @throws Exception the exception
     */
    public boolean unInstallModule(File projectBaseDir, String pluginName, boolean example) throws Exception {
        boolean unInstallSuccess = false;

        // Here checkInstalled returns true when the plugin is listed, the opposite sense of the
        // install check. An unlisted plugin makes this method return false with nothing changed.
        if (checkInstalled(projectBaseDir, pluginName)) {
            unInstallXmlConfig(projectBaseDir);
            unInstallPomConfig(projectBaseDir);
            modifyWebXml(projectBaseDir);
            if (example) {
                unInstallExampleFile(projectBaseDir);
            }
            // Runs only after all removal steps succeed, so an earlier failure keeps the plugin
            // listed.
            updateInstalled(projectBaseDir);
            unInstallSuccess = true;
        }

        return unInstallSuccess;
    }

    /**
     * Un install xml config.
     *
     * @param projectBaseDir the project base dir
     * @throws IOException the io exception
     */
    protected abstract void unInstallXmlConfig(File projectBaseDir) throws IOException;

    /**
     * Un install pom config.
     *
     * @param projectBaseDir the project base dir
     * @throws IOException              the io exception
     * @throws XmlPullParserException the xml pull parser exception
     */
    protected abstract void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException;

    /**
     * Modify web xml.
     *
     * @param projectBaseDir the project base dir
     * @throws IOException               the io exception
     * @throws IllegalAccessException    the illegal access exception
     * @throws InvocationTargetException the invocation target exception
     * @throws NoSuchMethodException     the no such method exception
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
        Plugins currentPlugins = (Plugins) xStream.fromXML(new File(projectBaseDir.getPath().concat(pluginInstalledPath)));
        List<Plugin> plugins = currentPlugins.getPlugins();
        for (Plugin plugin : plugins) {
            // Matches on the name from getPluginInfo, not on the pluginName argument. The two must
            // agree for the right entry to be removed.
            if (getPluginInfo().getName().equals(plugin.getName())) {
                plugins.remove(plugin);
                // Leaving the loop right after remove keeps the for-each iterator from advancing
                // over the modified list, which would throw ConcurrentModificationException. Only
                // the first matching entry is removed.
                break;
            }
        }

        currentPlugins.setPlugins(plugins);
        // Rewrites the whole file with the shortened list.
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
     * @return true if the plugin is installed
     */
    protected boolean checkInstalled(File projectBaseDir, String pluginName) {
        XStream xStream = new XStream();
        xStream.processAnnotations(Plugins.class);
        Plugins currentPlugins = (Plugins) xStream.fromXML(new File(projectBaseDir.getPath().concat(pluginInstalledPath)));
        for (Plugin plugin : currentPlugins.getPlugins()) {
            if (pluginName.equals(plugin.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Un install example file.
     *
     * @param projectBaseDir the project base dir
     * @throws IOException the io exception
     */
    protected abstract void unInstallExampleFile(File projectBaseDir) throws IOException;
}
