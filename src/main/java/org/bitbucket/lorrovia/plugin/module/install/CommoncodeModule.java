/*
 * Installs the commoncode plugin into a user project by copying bundled classpath resources to
 * paths under the project root and merging a pom fragment. AbstractInstallModule.installModule
 * runs the steps in order, and only when checkInstalled finds the name absent. installXmlConfig
 * copies the beans XML, JavaScript and DDL files, then installPomConfig merges the pom and
 * modifyWebXml does nothing. installExampleFile runs only when examples are requested. Last, the
 * base class records the getPluginInfo entry in the installed-plugins file.
 */
package org.bitbucket.lorrovia.plugin.module.install;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.path.GeneratePathManager;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

/**
 * Commoncode Module.
 * <p/>
 * An implementation of {@link AbstractInstallModule}, this class will be
 * installed if the user need the commoncode in their projects.
 */
public class CommoncodeModule extends AbstractInstallModule {

    /**
     * The constant COMMONCODE_NAME.
     */
    public static final String COMMONCODE_NAME = "commoncode";

    /**
     * Each resource and path pair names a classpath resource to read and a destination appended to
     * the project root, while srcPath feeds the path manager for example files.
     */
    @Inject
    @Named("commoncode.beansCommoncodePom")
    private String beansCommoncodePom;
    @Inject
    @Named("commoncode.beansCommoncode")
    private String beansCommoncode;
    @Inject
    @Named("commoncode.beansCommoncodePath")
    private String beansCommoncodePath;
    @Inject
    @Named("commoncode.commoncodeJs")
    private String commoncodeJs;
    @Inject
    @Named("commoncode.commoncodeJsPath")
    private String commoncodeJsPath;
    @Inject
    @Named("commoncode.commoncodeDdl")
    private String commoncodeDdl;
    @Inject
    @Named("commoncode.commoncodeDdlPath")
    private String commoncodeDdlPath;
    @Inject
    @Named("commoncode.commoncodeSql")
    private String commoncodeSql;
    @Inject
    @Named("commoncode.commoncodeSqlPath")
    private String commoncodeSqlPath;
    @Inject
    @Named("commoncode.srcPath")
    private String srcPath;
    @Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;


    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installXmlConfig(File)
     */
    @Override
    protected void installXmlConfig(File projectBaseDir) throws IOException {

        // Paths are joined as plain text, so each injected path needs its own leading separator:
        // base /work/app and path /conf/beans.xml give /work/app/conf/beans.xml.
        File beansCommoncodeXml = new File(projectBaseDir.getPath().concat(beansCommoncodePath));
        // A resource name resolves relative to this class's package unless it starts with /, and
        // the copy overwrites any file already at the destination.
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(beansCommoncode),
                beansCommoncodeXml);

        File commoncodeJSFile = new File(projectBaseDir.getPath().concat(commoncodeJsPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(commoncodeJs),
                commoncodeJSFile);

        // The DDL is copied on every install, but the matching SQL script is copied only with the
        // example files.
        File commoncodeDDLFile = new File(projectBaseDir.getPath().concat(commoncodeDdlPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(commoncodeDdl),
                commoncodeDDLFile);

    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installPomConfig(File)
     */
    @Override
    protected void installPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {

        // Adding /pom.xml to projectBaseDir uses its path text, so this targets pom.xml at the
        // project root, and pomManager does the merge.
        pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"), this.getClass().getResourceAsStream(
                beansCommoncodePom));
    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#modifyWebXml(File)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {

    }

    /**
     * updateInstalled appends this entry, so the recorded name is COMMONCODE_NAME whatever name
     * was passed to installModule. With DefaultPluginManager, an unknown name yields null.
     */
    @Override
    protected Plugin getPluginInfo() {
        Plugin commoncodePluginInfo = frameworkPluginManager.getPlugin(COMMONCODE_NAME);
        return commoncodePluginInfo;
    }


    /**
     * {@inheritDoc}
     *
     * @see AbstractInstallModule#installExampleFile(File)
     */
    @Override
    protected void installExampleFile(File projectBaseDir) throws IOException {

        // Each example file pairs a destination from a generate method with a classpath source
        // from the matching get method, and the .ftl text is copied byte for byte, not processed
        // by FreeMarker.
        File controllerFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateWebPath(
                srcPath, "CommoncodeController.java")));
        FileUtils
                .copyInputStreamToFile(
                        this.getClass().getResourceAsStream(
                                generatePathManager.getWebPath(srcPath, "CommoncodeController.ftl")), controllerFile);

        File serviceFile = new File(projectBaseDir.getPath().concat(
                generatePathManager.generateServicePath(srcPath, "MybatisCommoncodeServiceImpl.java")));
        FileUtils
                .copyInputStreamToFile(
                        this.getClass().getResourceAsStream(
                                generatePathManager.getServicePath(srcPath, "MybatisCommoncodeServiceImpl.ftl")),
                        serviceFile);

        // The mybatis argument goes to both the destination and the source call, so the two paths
        // stay in step.
        File daoFile = new File(projectBaseDir.getPath().concat(
                generatePathManager.generateDaoPath(srcPath, "CommoncodeDao.java", "mybatis")));
        FileUtils
                .copyInputStreamToFile(
                        this.getClass().getResourceAsStream(
                                generatePathManager.getDaoPath(srcPath, "CommoncodeDao.ftl", "mybatis")), daoFile);

        File commoncodeSQLFile = new File(projectBaseDir.getPath().concat(commoncodeSqlPath));
        FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(commoncodeSql),
                commoncodeSQLFile);

    }

}
