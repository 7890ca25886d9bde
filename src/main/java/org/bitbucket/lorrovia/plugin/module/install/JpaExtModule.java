/*
 * Installs the jpa-ext plugin by copying the JPA beans file and the JPA transaction beans file
 * from the classpath into the project, then merging a pom fragment into pom.xml.
 * AbstractInstallModule.installModule runs these steps only when the name is not yet recorded,
 * then appends this plugin's catalog entry. web.xml and example files stay untouched.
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
 * JpaExt Module.
 * <p/>
 * An implementation of {@link AbstractInstallModule}, this class will be
 * installed if the user need the jpa-ext in their projects.
 */
public class JpaExtModule extends AbstractInstallModule {

    /**
     * The constant JPA_EXT_NAME.
     */
    public static final String JPA_EXT_NAME = "jpa-ext";

    @Inject
    @Named("jpa.jpaExtPom")
    private String jpaExtPom;

    @Inject
    @Named("jpa.beansJpa")
    private String beansJpa;

    @Inject
    @Named("jpa.beansJpaPath")
    private String beansJpaPath;

    @Inject
    @Named("jpa.beansJpaTransaction")
    private String beansJpaTransaction;

    @Inject
    @Named("jpa.beansJpaTransactionPath")
    private String beansJpaTransactionPath;


    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installXmlConfig(File)
     */
    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {

        // Each injected path is appended to the project path as text, so it needs a leading
        // separator, and the copy replaces any file already there.
        File jpaXmlFile = new File(projectBaseDir.getPath().concat(beansJpaPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(beansJpa),
                jpaXmlFile);

        File jpaTransactionFile = new File(projectBaseDir.getPath().concat(beansJpaTransactionPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(beansJpaTransaction),
                jpaTransactionFile);
    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installPomConfig(File)
     */
    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {

        // This runs after the XML files are written, so an exception here leaves those files in
        // place and the plugin unrecorded, since updateInstalled runs last.
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"), this.getClass().getResourceAsStream(jpaExtPom));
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
        // The jpa-ext constant fixes the recorded name, whatever name was passed to installModule.
        Plugin jpaPluginInfo = frameworkPluginManager.getPlugin(JPA_EXT_NAME);
        return jpaPluginInfo;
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
