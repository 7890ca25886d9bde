/*
 * Binds one listener element of web.xml for XStream; listeners are equal when their class names
 * match, and two with no class name are equal too.
 */
package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

/**
 * The listener element of web.xml.
 */
public class Listener {

    @XStreamAlias("listener-class")
    private String listenerClass;

    @Override
    public boolean equals(Object o) {
        return o instanceof Listener && Objects.equals(listenerClass, ((Listener) o).listenerClass);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(listenerClass);
    }
}
