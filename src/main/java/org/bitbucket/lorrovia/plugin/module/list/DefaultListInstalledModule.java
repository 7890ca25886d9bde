/*
 * Lists installed plugins by returning whatever the injected FrameworkPluginManager's getPlugins
 * gives, with no filtering.
 */
package org.bitbucket.lorrovia.plugin.module.list;

import com.google.inject.Inject;

import java.util.List;

import org.bitbucket.lorrovia.plugin.manager.plugin.FrameworkPluginManager;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.module.AbstractListInstalledModule;

public class DefaultListInstalledModule extends AbstractListInstalledModule{

    /**
     * Filled by Guice field injection, so it is null on an instance built without the injector.
     */
    @Inject
    protected FrameworkPluginManager frameworkPluginManager;

    @Override
    public List<Plugin> listInstalled() {
        return frameworkPluginManager.getPlugins();
    }
}
