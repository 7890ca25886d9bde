/*
 * Contract for finding one plugin by name or listing all plugins.
 */
package org.bitbucket.lorrovia.plugin.manager.plugin;

import java.util.List;

import org.bitbucket.lorrovia.plugin.model.Plugin;

public interface FrameworkPluginManager {

    Plugin getPlugin(String pluginName);

    List<Plugin> getPlugins();
}
