/*
 * Installs the quartz extension in two steps. It copies one bundled beans resource to an injected
 * path under the project's base directory, then gives the project's pom.xml and a bundled pom
 * resource to the inherited pomManager. The example-file and web.xml hooks are empty, and
 * getPluginInfo returns the plugin registered under QUARTZ_EXT_NAME.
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

public class QuartzExtModule extends AbstractInstallModule {

	public static final String QUARTZ_EXT_NAME = "quartz-ext";

	@Inject
	@Named("quartz.beansQuartz")
	private String beansQuartz;

	@Inject
	@Named("quartz.beansQuartzPath")
	private String beansQuartzPath;
	
	@Inject
	@Named("quartz.quartzExtPom")
	private String quartzExtPom;

	@Override
	protected void installXmlConfig(File projectBaseDir) throws IOException {

		// beansQuartzPath is joined to the base path with no separator added, so /work/app plus
		// /conf/quartz.xml gives /work/app/conf/quartz.xml.
		File targetFile = new File(projectBaseDir.getPath().concat(beansQuartzPath));
		FileUtils.copyInputStreamToFile(this.getClass().getResourceAsStream(beansQuartz), targetFile);
	}

	@Override
	protected void installPomConfig(File projectBaseDir) throws IOException,
			XmlPullParserException {
		// getPath().concat("/pom.xml") builds the same path that the other modules build with
		// projectBaseDir + "/pom.xml".
		pomManager.mergePoms(new File(projectBaseDir.getPath().concat("/pom.xml")), this
				.getClass().getResourceAsStream(quartzExtPom));
	}

	@Override
	protected void installExampleFile(File projectBaseDir) throws IOException {

	}
	
	@Override
	protected void modifyWebXml(File projectBaseDir) throws IOException {

	}
	
	@Override
	protected Plugin getPluginInfo() {
		Plugin plugin = frameworkPluginManager.getPlugin(QUARTZ_EXT_NAME);
		return plugin;
	}
}
