/*
 * Answers plugin lookups from a Plugins catalog given through setPlugins, which must run before
 * either query or both throw NullPointerException.
 */
package org.bitbucket.lorrovia.plugin.manager.plugin;

import java.util.List;

import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.model.Plugins;

public class DefaultPluginManager implements FrameworkPluginManager {

    private Plugins plugins;

    public void setPlugins(Plugins plugins) {
        this.plugins = plugins;
    }

    @Override
    public Plugin getPlugin(String pluginName) {
        for (Plugin plugin : plugins.getPlugins()) {
            // The first name match wins, a null pluginName throws, and no match returns null.
            if (pluginName.equals(plugin.getName())) {
                return plugin;
            }
        }
        return null;
    }

    @Override
    public List<Plugin> getPlugins() {
        return plugins.getPlugins();
    }
}
