/*
 * Binds one filter element of web.xml for XStream and compares filters by value, so a filter with
 * the same name but another class or other init params counts as a different element.
 */
package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;
import java.util.Objects;

/**
 * The filter element of web.xml.
 */
public class Filter {

    @XStreamAlias("filter-name")
    private String filterName;

    @XStreamAlias("filter-class")
    private String filterClass;

    /**
     * Stays null when the element has no init-param, and null is not equal to an empty list.
     */
    @XStreamImplicit(itemFieldName = "init-param")
    private List<Param> initParams;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Filter)) {
            return false;
        }
        Filter other = (Filter) o;
        return Objects.equals(filterName, other.filterName) && Objects.equals(filterClass, other.filterClass)
                && Objects.equals(initParams, other.initParams);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filterName, filterClass, initParams);
    }
}
