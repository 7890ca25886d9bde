/*
 * Checks FrameworkBeanUtils on WebXml objects parsed with XStream: merging a template into a
 * project and then removing it again, compared as serialised text.
 */
package org.bitbucket.lorrovia.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.thoughtworks.xstream.XStream;

import java.io.File;

import org.bitbucket.lorrovia.plugin.model.WebXml;
import org.junit.Test;

public class FrameworkBeanUtilsTest {

    /**
     * Holds one element of each list kind, but no display-name or welcome-file-list.
     */
    private static final String TEMPLATE = "<web-app>"
            + "<context-param><param-name>a</param-name><param-value>1</param-value></context-param>"
            + "<filter><filter-name>f</filter-name><filter-class>F</filter-class>"
            + "<init-param><param-name>p</param-name><param-value>v</param-value></init-param></filter>"
            + "<filter-mapping><filter-name>f</filter-name><url-pattern>/*</url-pattern></filter-mapping>"
            + "<listener><listener-class>L</listener-class></listener>"
            + "<servlet><servlet-name>s</servlet-name><servlet-class>S</servlet-class>"
            + "<load-on-startup>1</load-on-startup></servlet>"
            + "<servlet-mapping><servlet-name>s</servlet-name><url-pattern>/</url-pattern></servlet-mapping>"
            + "</web-app>";

    @Test
    public void mergeThenRemoveGivesTheOriginalWebXmlBack() throws Exception {
        XStream stream = new XStream();
        stream.processAnnotations(WebXml.class);
        WebXml project = (WebXml) stream.fromXML(new File("src/test/resources/webapp/src/main/webapp/WEB-INF/web.xml"));
        String original = stream.toXML(project);

        // Merges from one template parse and later removes with another, so removal must match
        // elements by value, not by identity.
        FrameworkBeanUtils.copyPropertiesWithoutNull(project, stream.fromXML(TEMPLATE));
        String merged = stream.toXML(project);
        // The fixture's display-name stays first, and the template's elements follow it.
        assertTrue(merged.startsWith("<web-app>\n  <display-name>Archetype Created Web Application</display-name>\n"
                + "  <context-param>"));
        // Everything from the first context-param onward must equal the template's body, so the
        // fixture contributes no list element of its own.
        assertEquals(stream.toXML(stream.fromXML(TEMPLATE)).replace("<web-app>\n", ""),
                merged.substring(merged.indexOf("  <context-param>")));

        FrameworkBeanUtils.removeProperties(project, stream.fromXML(TEMPLATE));
        assertEquals(original, stream.toXML(project));
    }

    @Test
    public void removeKeepsElementsThatDifferFromTheTemplate() throws Exception {
        XStream stream = new XStream();
        stream.processAnnotations(WebXml.class);
        // Its filter shares the name f with the template's filter but has another class and no
        // init-param, so the two are not equal and it must stay.
        String own = "<web-app><display-name>d</display-name>"
                + "<filter><filter-name>f</filter-name><filter-class>Other</filter-class></filter></web-app>";
        WebXml project = (WebXml) stream.fromXML(own);

        FrameworkBeanUtils.removeProperties(project, stream.fromXML(TEMPLATE));

        // The other template elements are absent here, so the document comes back unchanged.
        assertEquals(stream.toXML(stream.fromXML(own)), stream.toXML(project));
    }
}
