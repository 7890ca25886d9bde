package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One framework plugin, as listed in the plugin catalogue and in a project's installed list.
 */
@XStreamAlias("plugin")
public class Plugin {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
