/*
 * Serves as the root object when web.xml is parsed and written with XStream after
 * processAnnotations(WebXml.class). Callers read and replace its parts through the plain getters
 * and setters. Each list field collects every repeated child of that name in document order.
 * XStream's output carries no DOCTYPE line, so the tests compare web.xml files only in their
 * parsed and re-serialised form.
 */
package org.bitbucket.lorrovia.plugin.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream maps this class to the web-app element of web.xml. The fields keep the element order of
 * the Servlet 2.3 DTD, since XStream writes them in declaration order. Lists are null while the
 * file has no such element.
 */
@XStreamAlias("web-app")
public class WebXml {

    /**
     * A single element, written before every list because it is declared first.
     */
    @XStreamAlias("display-name")
    private String displayName;

    @XStreamImplicit(itemFieldName = "context-param")
    private List<Param> contextParams;

    @XStreamImplicit(itemFieldName = "filter")
    private List<Filter> filters;

    @XStreamImplicit(itemFieldName = "filter-mapping")
    private List<FilterMapping> filterMappings;

    @XStreamImplicit(itemFieldName = "listener")
    private List<Listener> listeners;

    @XStreamImplicit(itemFieldName = "servlet")
    private List<Servlet> servlets;

    @XStreamImplicit(itemFieldName = "servlet-mapping")
    private List<ServletMapping> servletMappings;

    /**
     * A nested element rather than an implicit list, so there is at most one.
     */
    @XStreamAlias("welcome-file-list")
    private WelcomeFileList welcomeFileList;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this object; it
     * is null until a context-param is read or a list is set.
     */
    public List<Param> getContextParams() {
        return contextParams;
    }

    public void setContextParams(List<Param> contextParams) {
        this.contextParams = contextParams;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public List<FilterMapping> getFilterMappings() {
        return filterMappings;
    }

    public void setFilterMappings(List<FilterMapping> filterMappings) {
        this.filterMappings = filterMappings;
    }

    public List<Listener> getListeners() {
        return listeners;
    }

    public void setListeners(List<Listener> listeners) {
        this.listeners = listeners;
    }

    public List<Servlet> getServlets() {
        return servlets;
    }

    public void setServlets(List<Servlet> servlets) {
        this.servlets = servlets;
    }

    public List<ServletMapping> getServletMappings() {
        return servletMappings;
    }

    public void setServletMappings(List<ServletMapping> servletMappings) {
        this.servletMappings = servletMappings;
    }

    public WelcomeFileList getWelcomeFileList() {
        return welcomeFileList;
    }

    public void setWelcomeFileList(WelcomeFileList welcomeFileList) {
        this.welcomeFileList = welcomeFileList;
    }
}
