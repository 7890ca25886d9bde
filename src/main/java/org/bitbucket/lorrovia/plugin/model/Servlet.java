/*
 * Binds one servlet element of web.xml for XStream and compares servlets by value over all four
 * fields.
 */
package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;
import java.util.Objects;

/**
 * The servlet element of web.xml.
 */
public class Servlet {

    @XStreamAlias("servlet-name")
    private String servletName;

    @XStreamAlias("servlet-class")
    private String servletClass;

    @XStreamImplicit(itemFieldName = "init-param")
    private List<Param> initParams;

    /**
     * Kept as text, so "1" and "01" make different servlets under equals.
     */
    @XStreamAlias("load-on-startup")
    private String loadOnStartup;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Servlet)) {
            return false;
        }
        Servlet other = (Servlet) o;
        // The init-param lists compare in order, so the same params listed in another order make
        // the servlets unequal.
        return Objects.equals(servletName, other.servletName) && Objects.equals(servletClass, other.servletClass)
                && Objects.equals(initParams, other.initParams) && Objects.equals(loadOnStartup, other.loadOnStartup);
    }

    @Override
    public int hashCode() {
        return Objects.hash(servletName, servletClass, initParams, loadOnStartup);
    }
}
