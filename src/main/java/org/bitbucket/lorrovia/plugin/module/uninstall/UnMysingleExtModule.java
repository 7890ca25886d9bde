/*
 * Removes the mysingle-ext extension from a generated project by filling in the uninstall hooks of
 * AbstractUnInstallModule. It deletes the extension's bean XML, Quartz, batch, property and DDL
 * files. It strips the extension's pom entries using a pom fragment read from the classpath, and
 * deletes the example Java sources and the SQL file for services, DAOs, batch tasklets, Quartz
 * services and models. Each project location comes from a Guice-injected @Named string or from
 * GeneratePathManager and becomes a file by plain string concatenation onto the base directory
 * path, while the web.xml hook does nothing.
 */
package org.bitbucket.lorrovia.plugin.module.uninstall;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.path.GeneratePathManager;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

public class UnMysingleExtModule extends AbstractUnInstallModule {

    /**
     * Key that getPluginInfo hands to frameworkPluginManager to find this extension's Plugin
     * record.
     */
    public static final String MYSINGLE_EXT_NAME = "mysingle-ext";

    // config file & path
    @Inject
    @Named("mysingle.beansMysinglePath")
    private String beansMysinglePath;

    /**
     * Like the other path fields, this is relative to the project base and is appended to
     * projectBaseDir.getPath() with no separator added, so it needs its own leading slash: a base
     * of /work/app and a value of /conf/q.xml give /work/app/conf/q.xml.
     */
    @Inject
    @Named("mysingle.beansMysingleQuartzPath")
    private String beansMysingleQuartzPath;

    @Inject
    @Named("mysingle.beansMysingleBatchPath")
    private String beansMysingleBatchPath;

    /**
     * A classpath resource location, not a project path: unInstallPomConfig opens it with
     * Class.getResourceAsStream, which resolves it against this class's package unless it starts
     * with a slash.
     */
    @Inject
    @Named("mysingle.beansMysinglePom")
    private String beansMysinglePom;

    /**
     * SQL file removed at the very end of unInstallExampleFile, taken as is rather than built by
     * the path manager.
     */
    @Inject
    @Named("mysingle.mysingleSqlPath")
    private String mysingleSqlPath;

    @Inject
    @Named("mysingle.propertyPath")
    private String propertyPath;

    @Inject
    @Named("mysingle.mysingleDdlPath")
    private String mysingleDdlPath;

    // src root path
    @Inject
    @Named("mysingle.srcPath")
    private String srcPath;

    // path manager
    @Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallXmlConfig(java.io.File)
     */
    @Override
    protected void unInstallXmlConfig(File projectBaseDir) throws IOException {
        // FileUtils.forceDelete removes a file, or a directory with all its contents, and throws
        // IOException when the target is absent or cannot be removed. The deletions run one after
        // another, so a failure leaves every later file in this method in place while earlier ones
        // stay deleted.
        File targetFile = new File(projectBaseDir.getPath().concat(beansMysinglePath));
        FileUtils.forceDelete(targetFile);

        targetFile = new File(projectBaseDir.getPath().concat(beansMysingleQuartzPath));
        FileUtils.forceDelete(targetFile);

        targetFile = new File(projectBaseDir.getPath().concat(beansMysingleBatchPath));
        FileUtils.forceDelete(targetFile);
        // The property file and the DDL script are removed here with the bean XML files, not in
        // unInstallExampleFile.
        targetFile = new File(projectBaseDir.getPath().concat(propertyPath));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(mysingleDdlPath));
        FileUtils.forceDelete(targetFile);
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallPomConfig(java.io.File)
     */
    @Override
    protected void unInstallPomConfig(File projectBaseDir) throws IOException, XmlPullParserException {
        // Appending "/pom.xml" to the File object itself works because a File's string form is its
        // path, the same result as getPath().concat("/pom.xml"). The second argument is the
        // extension's pom fragment, opened from the classpath.
        pomManager.removePoms(new File(projectBaseDir + "/pom.xml"), getClass().getResourceAsStream(beansMysinglePom));
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#modifyWebXml(java.io.File)
     */
    @Override
    protected void modifyWebXml(File projectBaseDir) {
        // do nothing
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#getPluginInfo()
     */
    @Override
    protected Plugin getPluginInfo() {
        // The lookup itself happens in frameworkPluginManager; this method only supplies the
        // extension's name and returns the result unchanged.
        Plugin plugin = frameworkPluginManager.getPlugin(MYSINGLE_EXT_NAME);
        return plugin;
    }

    /* (non-Javadoc)
     * @see org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule#unInstallExampleFile(java.io.File)
     */
    @Override
    protected void unInstallExampleFile(File projectBaseDir) throws IOException {
        // Service implementations come first: generateServicePath turns the source root and a file
        // name into a path that, like the injected paths, is appended directly to the base
        // directory path.
        File targetFile;
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleOrganInfoServiceImpl.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "MybatisMysingleEmpInfoServiceImpl.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "MybatisMysingleOrganInfoServiceImpl.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleEmpInfoByCompDeptServiceImpl.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleApprovalStatusServiceImpl.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleSubmitApprovalServiceImpl.java")));
        FileUtils.forceDelete(targetFile);

        // DAOs pass a third argument, mybatis or jpa, to generateDaoPath along with the source
        // root and file name; one DAO here uses mybatis and the following six use jpa.
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleMybatisDao.java", "mybatis")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleOrganizationCacheJpaDao.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleOrganizationJpaDao.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleSynEmpInfoByCompDeptCacheJpaDao.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleSynEmpInfoByCompDeptJpaDao.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleApprovalMainCacheJpaDao.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleApprovalMainJpaDao.java", "jpa")));
        FileUtils.forceDelete(targetFile);

        // Batch tasklets, and the Quartz services from the next group, go through the generic
        // generatePath with a sub-directory added to the source root, so a srcPath of
        // /src/main/java/app becomes /src/main/java/app/batch for these ten files.
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "ListEmpInfoAndUpdateCacheTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynOrganInfoCacheTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynOrganInfoTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "UpdateEmpInfoTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynEmpInfoByCompDeptCacheTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynEmpInfoByCompDeptTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SubmitApprovalTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynApprovalStatusAndUpdateCacheTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynApprovalStatusAndUpdateTasklet.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "UpdateApprovalTasklet.java")));
        FileUtils.forceDelete(targetFile);

        // Same pattern as the tasklets with /quartz as the sub-directory, covering five Quartz
        // service classes.
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleEmpInfoQuartzService.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleOrganInfoQuartzService.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleSynEmpInfoByCompDeptQuartzService.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleApprovalStatusQuartzService.java")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleSubmitApprovalQuartzService.java")));
        FileUtils.forceDelete(targetFile);

        // All seven model classes are resolved through generateModelPath with the jpa argument.
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "Organization.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "OrganizationCache.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "Employee.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "EmployeeCache.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "ApprovalMain.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "ApprovalMainCache.java", "jpa")));
        FileUtils.forceDelete(targetFile);
        targetFile = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "ApprovalPath.java", "jpa")));
        FileUtils.forceDelete(targetFile);

        // Reached only when every earlier deletion in this method succeeded, since any forceDelete
        // failure above throws before this point.
        targetFile = new File(projectBaseDir.getPath().concat(mysingleSqlPath));
        FileUtils.forceDelete(targetFile);
    }
}
