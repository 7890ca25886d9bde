package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

/**
 * A param-name and param-value pair: a context-param of web-app, or an init-param of a filter or
 * a servlet.
 */
public class Param {

    @XStreamAlias("param-name")
    private String paramName;

    @XStreamAlias("param-value")
    private String paramValue;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Param)) {
            return false;
        }
        Param other = (Param) o;
        return Objects.equals(paramName, other.paramName) && Objects.equals(paramValue, other.paramValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(paramName, paramValue);
    }
}
