/*
 * Installs the ehcache plugin. installModule in AbstractInstallModule copies the ehcache XML and
 * its beans XML from the classpath into the project and merges a pom fragment into pom.xml. It
 * then records the catalog entry named ehcache as installed.
 */
package org.bitbucket.lorrovia.plugin.module.install;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class EhcacheModule extends AbstractInstallModule {

    public static final String EHCACHE_NAME = "ehcache";

    @Inject
    @Named("ehcache.ehcacheXml")
    private String ehcacheXml;
    @Inject
    @Named("ehcache.ehcacheXmlPath")
    private String ehcacheXmlPath;
    @Inject
    @Named("ehcache.beansEhcache")
    private String beansEhcache;
    @Inject
    @Named("ehcache.beansEhcachePath")
    private String beansEhcachePath;
    @Inject
    @Named("ehcache.ehcachePom")
    private String ehcachePom;

    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {

        // Both destinations are plain text suffixes on the project path, so they need a leading
        // separator, and existing files are overwritten.
        File ehcacheXmlFile = new File(projectBaseDir.getPath().concat(ehcacheXmlPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(ehcacheXml),
                ehcacheXmlFile);

        File beansEhcacheXml = new File(projectBaseDir.getPath().concat(beansEhcachePath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(beansEhcache),
                beansEhcacheXml);
    }

    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"), this.getClass().getResourceAsStream(
                ehcachePom));
    }

    /**
     * This is empty, like installExampleFile below, so web.xml never changes and the example flag
     * has no effect here.
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) throws IOException {

    }

    @Override
    protected Plugin getPluginInfo() {
        // This entry, not the name given to installModule, is what gets appended to the
        // installed-plugins file.
        Plugin ehcachePluginInfo = frameworkPluginManager.getPlugin(EHCACHE_NAME);
        return ehcachePluginInfo;
    }

    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {

    }
}
