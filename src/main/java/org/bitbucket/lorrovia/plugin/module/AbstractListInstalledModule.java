/*
 * Base for modules that report the installed plugins as a list.
 */
package org.bitbucket.lorrovia.plugin.module;

import java.util.List;

import org.bitbucket.lorrovia.plugin.model.Plugin;

public abstract class AbstractListInstalledModule {

    public abstract List<Plugin> listInstalled();
}
