/*
 * Installs the mysingle extension into a generated project by copying bundled classpath resources
 * to locations under the project's base directory and handing a bundled pom resource to the
 * inherited pomManager. Each target path is built by appending either an injected relative path or
 * one produced by the injected GeneratePathManager onto the base directory path. Each source is
 * read with getResourceAsStream on this class. The overridden hooks of AbstractInstallModule split
 * the work: XML, property and DDL files go in installXmlConfig, the pom in installPomConfig, and
 * the Java sources plus the SQL file in installExampleFile. Copies run one after another, so an
 * IOException stops the rest and leaves files already written in place.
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

public class MysingleExtModule extends AbstractInstallModule {

	/**
	 * Key passed to frameworkPluginManager in getPluginInfo, so it must match the name under which
	 * the plugin is registered there.
	 */
	public static final String MYSINGLE_EXT_NAME = "mysingle-ext";

	/**
	 * Each resource field below is paired with a Path field. The resource name is read through
	 * this class's getResourceAsStream, and the path is appended to the base directory to give the
	 * copy target.
	 */
	@Inject
	@Named("mysingle.beansMysingle")
	private String beansMysingle;

	@Inject
	@Named("mysingle.beansMysinglePath")
	private String beansMysinglePath;

	/**
	 * Resource and target for the quartz beans file, copied second in installXmlConfig.
	 */
	@Inject
	@Named("mysingle.beansMysingleQuartz")
	private String beansMysingleQuartz;

	@Inject
	@Named("mysingle.beansMysingleQuartzPath")
	private String beansMysingleQuartzPath;

	/**
	 * Resource and target for the batch beans file, copied third in installXmlConfig.
	 */
	@Inject
	@Named("mysingle.beansMysingleBatch")
	private String beansMysingleBatch;

	@Inject
	@Named("mysingle.beansMysingleBatchPath")
	private String beansMysingleBatchPath;

	/**
	 * Pom resource given to mergePoms. It has no Path partner because the target is always the
	 * project's own pom.xml.
	 */
	@Inject
	@Named("mysingle.beansMysinglePom")
	private String beansMysinglePom;

	/**
	 * The SQL resource and its path are used only at the very end of installExampleFile, not in
	 * installXmlConfig with the DDL.
	 */
	@Inject
	@Named("mysingle.mysingleSql")
	private String mysingleSql;

	@Inject
	@Named("mysingle.mysingleSqlPath")
	private String mysingleSqlPath;

	/**
	 * Property file pair, copied fourth in installXmlConfig.
	 */
	@Inject
	@Named("mysingle.property")
	private String property;

	@Inject
	@Named("mysingle.propertyPath")
	private String propertyPath;

	/**
	 * DDL pair, the last copy in installXmlConfig.
	 */
	@Inject
	@Named("mysingle.mysingleDdl")
	private String mysingleDdl;

	@Inject
	@Named("mysingle.mysingleDdlPath")
	private String mysingleDdlPath;

	/**
	 * Base handed to every GeneratePathManager call in installExampleFile. It is extended with
	 * "/batch" for tasklets and "/quartz" for scheduled services.
	 */
	@Inject
	@Named("mysingle.srcPath")
	private String srcPath;

	/**
	 * The same manager builds both the source resource path and the output path for each generated
	 * file, so the two stay aligned by file name.
	 */
	@Inject
    @Named("pathManager")
    private GeneratePathManager generatePathManager;


	/**
	 * Copies five resources in a fixed order: beans, quartz beans, batch beans, property and DDL.
	 * A failure on one leaves the earlier ones written and skips the later ones.
	 */
	@Override
	protected void installXmlConfig(File projectBaseDir) throws IOException {

		// String concatenation inserts no separator, so beansMysinglePath must begin with one: a
		// base of /work/app plus /src/main/resources/beans.xml gives
		// /work/app/src/main/resources/beans.xml.
		File targetFile = new File(projectBaseDir.getPath().concat(
				beansMysinglePath));
		// Commons IO creates any missing parent directories of the target and replaces an existing
		// file, so rerunning the install overwrites earlier copies.
		FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(
				beansMysingle), targetFile);

		// Same concatenate-then-copy step, repeated for the quartz, batch, property and DDL pairs.
		File targetFile1 = new File(projectBaseDir.getPath().concat(
				beansMysingleQuartzPath));
		FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(
				beansMysingleQuartz), targetFile1);

		File targetFile2 = new File(projectBaseDir.getPath().concat(
				beansMysingleBatchPath));
		FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(
				beansMysingleBatch), targetFile2);

		File targetFile3 = new File(projectBaseDir.getPath().concat(
				propertyPath));
		FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(
				property), targetFile3);

		File targetFile4 = new File(projectBaseDir.getPath().concat(
				mysingleDdlPath));
		FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(
				mysingleDdl), targetFile4);

	}

	@Override
	protected void installPomConfig(File projectBaseDir) throws IOException,
			XmlPullParserException {
		// projectBaseDir + "/pom.xml" relies on File.toString returning the path, giving the
		// pom.xml at the project root.
		pomManager.mergePoms(new File(projectBaseDir + "/pom.xml"), this
				.getClass().getResourceAsStream(beansMysinglePom));
	}

	/**
	 * Writes 36 files in sequence: six services, seven DAOs, ten batch tasklets, five scheduled
	 * services, seven models, then the SQL file. Each step asks GeneratePathManager for a .java
	 * output path and for the matching .ftl resource under the same base and name, then copies the
	 * resource bytes unchanged; no template processing happens here.
	 */
	@Override
	protected void installExampleFile(File projectBaseDir) throws IOException {

		//生成service
		File service1 = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleOrganInfoServiceImpl.java")));
        // Output and source differ only in extension, JpaMysingleOrganInfoServiceImpl.java versus
        // .ftl. A renamed template needs both strings changed together.
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getServicePath(srcPath, "JpaMysingleOrganInfoServiceImpl.ftl")), service1);
        
		// Same service pattern, repeated through service6 with the Mybatis and Jpa service
		// implementations.
		File service2 = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "MybatisMysingleEmpInfoServiceImpl.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getServicePath(srcPath, "MybatisMysingleEmpInfoServiceImpl.ftl")), service2);
        
		File service3 = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "MybatisMysingleOrganInfoServiceImpl.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getServicePath(srcPath, "MybatisMysingleOrganInfoServiceImpl.ftl")), service3);
        
		File service4 = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleEmpInfoByCompDeptServiceImpl.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getServicePath(srcPath, "JpaMysingleEmpInfoByCompDeptServiceImpl.ftl")), service4);
		
        File service5 = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleApprovalStatusServiceImpl.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getServicePath(srcPath, "JpaMysingleApprovalStatusServiceImpl.ftl")), service5);
        
        File service6 = new File(projectBaseDir.getPath().concat(generatePathManager.generateServicePath(srcPath, "JpaMysingleSubmitApprovalServiceImpl.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getServicePath(srcPath, "JpaMysingleSubmitApprovalServiceImpl.ftl")), service6);
        
        //生成dao
        File dao1 = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleMybatisDao.java", "mybatis")));
		// The third argument ("mybatis" or "jpa") is passed identically to generateDaoPath and
		// getDaoPath, so the source and target lookups use the same variant.
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getDaoPath(srcPath, "MysingleMybatisDao.ftl", "mybatis")), dao1);
	
		// This DAO and the rest up to dao7 use the "jpa" variant.
		File dao2 = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleOrganizationCacheJpaDao.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getDaoPath(srcPath, "MysingleOrganizationCacheJpaDao.ftl", "jpa")), dao2);
	
		File dao3 = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleOrganizationJpaDao.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getDaoPath(srcPath, "MysingleOrganizationJpaDao.ftl", "jpa")), dao3);
	
		File dao4 = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleSynEmpInfoByCompDeptCacheJpaDao.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getDaoPath(srcPath, "MysingleSynEmpInfoByCompDeptCacheJpaDao.ftl", "jpa")), dao4);
	
		File dao5 = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleSynEmpInfoByCompDeptJpaDao.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getDaoPath(srcPath, "MysingleSynEmpInfoByCompDeptJpaDao.ftl", "jpa")), dao5);
		
		File dao6 = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleApprovalMainCacheJpaDao.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getDaoPath(srcPath, "MysingleApprovalMainCacheJpaDao.ftl", "jpa")), dao6);
	
		File dao7 = new File(projectBaseDir.getPath().concat(generatePathManager.generateDaoPath(srcPath, "MysingleApprovalMainJpaDao.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getDaoPath(srcPath, "MysingleApprovalMainJpaDao.ftl", "jpa")), dao7);
		
		//批处理tasklet
		File tasklet1 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "ListEmpInfoAndUpdateCacheTasklet.java")));
        // Tasklets use the generic generatePath/getPath pair with srcPath extended by "/batch".
        // For example, a srcPath of /src/main/java/app is passed as /src/main/java/app/batch to
        // both calls.
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "ListEmpInfoAndUpdateCacheTasklet.ftl")), tasklet1);
		
		// Same batch pattern, repeated through tasklet10.
		File tasklet2 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynOrganInfoCacheTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "SynOrganInfoCacheTasklet.ftl")), tasklet2);
		
		File tasklet3 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynOrganInfoTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "SynOrganInfoTasklet.ftl")), tasklet3);
		
		File tasklet4 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "UpdateEmpInfoTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "UpdateEmpInfoTasklet.ftl")), tasklet4);
		
		File tasklet5 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynEmpInfoByCompDeptCacheTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "SynEmpInfoByCompDeptCacheTasklet.ftl")), tasklet5);
		
		File tasklet6 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynEmpInfoByCompDeptTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "SynEmpInfoByCompDeptTasklet.ftl")), tasklet6);
		
		File tasklet7 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SubmitApprovalTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "SubmitApprovalTasklet.ftl")), tasklet7);
		
		File tasklet8 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynApprovalStatusAndUpdateCacheTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "SynApprovalStatusAndUpdateCacheTasklet.ftl")), tasklet8);
		
		File tasklet9 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "SynApprovalStatusAndUpdateTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "SynApprovalStatusAndUpdateTasklet.ftl")), tasklet9);
		
		File tasklet10 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/batch"), "UpdateApprovalTasklet.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/batch"), "UpdateApprovalTasklet.ftl")), tasklet10);
		
		//定时任务service
		File quartzService1 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleEmpInfoQuartzService.java")));
        // Scheduled services reuse the generic path pair, with srcPath extended by "/quartz"
        // instead of "/batch".
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/quartz"), "MysingleEmpInfoQuartzService.ftl")), quartzService1);
		
		File quartzService2 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleOrganInfoQuartzService.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/quartz"), "MysingleOrganInfoQuartzService.ftl")), quartzService2);
		
		File quartzService3 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleSynEmpInfoByCompDeptQuartzService.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/quartz"), "MysingleSynEmpInfoByCompDeptQuartzService.ftl")), quartzService3);
		
		File quartzService4 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleApprovalStatusQuartzService.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/quartz"), "MysingleApprovalStatusQuartzService.ftl")), quartzService4);
		
		File quartzService5 = new File(projectBaseDir.getPath().concat(generatePathManager.generatePath(srcPath.concat("/quartz"), "MysingleSubmitApprovalQuartzService.java")));
        FileUtils.copyInputStreamToFile(
                this.getClass().getResourceAsStream(generatePathManager.getPath(srcPath.concat("/quartz"), "MysingleSubmitApprovalQuartzService.ftl")), quartzService5);
		
		//生成model
		File model1 = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "Organization.java", "jpa")));
		// Models pass "jpa" as the variant to both generateModelPath and getModelPath, the same
		// way the JPA DAOs do.
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getModelPath(srcPath, "Organization.ftl", "jpa")), model1);
	
		File model2 = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "OrganizationCache.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getModelPath(srcPath, "OrganizationCache.ftl", "jpa")), model2);
	
		File model3 = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "Employee.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getModelPath(srcPath, "Employee.ftl", "jpa")), model3);
	
		File model4 = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "EmployeeCache.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getModelPath(srcPath, "EmployeeCache.ftl", "jpa")), model4);
		
		File model5 = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "ApprovalMain.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getModelPath(srcPath, "ApprovalMain.ftl", "jpa")), model5);
		
		File model6 = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "ApprovalMainCache.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getModelPath(srcPath, "ApprovalMainCache.ftl", "jpa")), model6);
		
		File model7 = new File(projectBaseDir.getPath().concat(generatePathManager.generateModelPath(srcPath, "ApprovalPath.java", "jpa")));
		FileUtils.copyInputStreamToFile(
			this.getClass().getResourceAsStream(generatePathManager.getModelPath(srcPath, "ApprovalPath.ftl", "jpa")), model7);
	
		// The SQL file is copied last, after all Java sources, through the injected path pair
		// rather than GeneratePathManager.
		File sql = new File(projectBaseDir.getPath().concat(mysingleSqlPath));
		FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(mysingleSql), sql);
	
	}

	/**
	 * No web.xml changes are made for this extension.
	 */
	@Override
	protected void modifyWebXml(File projectBaseDir) {

	}

	@Override
	protected Plugin getPluginInfo() {

		// Looks the plugin up by the fixed MYSINGLE_EXT_NAME key.
		Plugin plugin = frameworkPluginManager.getPlugin(MYSINGLE_EXT_NAME);
		return plugin;
	}
}
