package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * XStream maps this class to the plugins element, whose plugin children form the list.
 */
@XStreamAlias("plugins")
public class Plugins {

    @XStreamImplicit(itemFieldName = "plugin")
    private List<Plugin> plugins;

    /**
     * XStream leaves the list null when the element has no plugin child, so an empty list is
     * created here.
     */
    public List<Plugin> getPlugins() {
        if (plugins == null) {
            plugins = new ArrayList<Plugin>();
        }
        return plugins;
    }

    public void setPlugins(List<Plugin> plugins) {
        this.plugins = plugins;
    }
}
