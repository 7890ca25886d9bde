/*
 * Binds one servlet-mapping element of web.xml for XStream; equality needs the same servlet name
 * and url pattern, so one servlet mapped to two patterns gives two distinct entries.
 */
package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

/**
 * The servlet-mapping element of web.xml.
 */
public class ServletMapping {

    @XStreamAlias("servlet-name")
    private String servletName;

    @XStreamAlias("url-pattern")
    private String urlPattern;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServletMapping)) {
            return false;
        }
        ServletMapping other = (ServletMapping) o;
        return Objects.equals(servletName, other.servletName) && Objects.equals(urlPattern, other.urlPattern);
    }

    @Override
    public int hashCode() {
        return Objects.hash(servletName, urlPattern);
    }
}
