/*
 * Installs the logback-ext plugin by copying a logback XML configuration and a properties file
 * from the classpath into the project, then merging a pom fragment into the project's pom.xml.
 * AbstractInstallModule.installModule calls these in order once it confirms the plugin is not yet
 * listed. It ends by adding the getPluginInfo catalog entry to the installed-plugins file, and the
 * web.xml and example steps are empty.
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

/**
 * LogBackExt Module.
 * <p/>
 * An implementation of {@link AbstractInstallModule}, this class will be
 * installed if the user need the logback-ext in their projects.
 */
public class LogBackExtModule extends AbstractInstallModule {

    /**
     * The constant LOGBACK_EXT_NAME.
     */
    public static final String LOGBACK_EXT_NAME = "logback-ext";

    @Inject
    @Named("logback.logbackXml")
    private String logbackXml;
    @Inject
    @Named("logback.logbackXmlPath")
    private String logbackXmlPath;
    @Inject
    @Named("logback.logbackExtPom")
    private String logbackExtPom;
    @Inject
    @Named("logback.logbackProperty")
    private String logbackProperty;
    @Inject
    @Named("logback.logbackPropertyPath")
    private String logbackPropertyPath;

    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installXmlConfig(File)
     */
    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {

        // Each destination is the project path with the injected path appended as text, such as
        // /work/app plus /conf/logback.xml, and an existing file there is overwritten.
        File logbackXmlFile = new File(projectBaseDir.getPath().concat(logbackXmlPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(logbackXml),
                logbackXmlFile);

        File logbackPropertyFile = new File(projectBaseDir.getPath().concat(logbackPropertyPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(logbackProperty),
                logbackPropertyFile);
    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installPomConfig(File)
     */
    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {

        // pom.xml is found at the project root through the directory's path text, and pomManager
        // merges in the bundled fragment stream.
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"), this.getClass().getResourceAsStream(
                logbackExtPom));
    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#modifyWebXml(File)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {

    }

    @Override
    protected Plugin getPluginInfo() {
        // updateInstalled records the returned entry, and with DefaultPluginManager a catalog
        // lacking logback-ext gives null.
        Plugin logbackPluginInfo = frameworkPluginManager.getPlugin(LOGBACK_EXT_NAME);
        return logbackPluginInfo;
    }


    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installExampleFile(File)
     */
    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {

    }


}
