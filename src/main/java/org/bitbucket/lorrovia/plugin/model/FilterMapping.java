/*
 * Binds one filter-mapping element of web.xml for XStream; two mappings are equal only when both
 * the filter name and the url pattern match, and two null fields count as equal.
 */
package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

/**
 * The filter-mapping element of web.xml.
 */
public class FilterMapping {

    @XStreamAlias("filter-name")
    private String filterName;

    @XStreamAlias("url-pattern")
    private String urlPattern;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterMapping)) {
            return false;
        }
        FilterMapping other = (FilterMapping) o;
        return Objects.equals(filterName, other.filterName) && Objects.equals(urlPattern, other.urlPattern);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filterName, urlPattern);
    }
}
