/*
 * Maven goal "uninstall": it builds a Guice injector from FrameworkUnInstallModule, picks the
 * AbstractUnInstallModule bound under the "name" property, and asks it to remove that plugin from
 * the project base directory, passing exampleEnable along. A false result only logs a warning,
 * while any exception from the removal fails the build.
 */
package org.bitbucket.lorrovia.plugin;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Names;

import java.io.File;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.bitbucket.lorrovia.plugin.bind.FrameworkUnInstallModule;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;

/**
 * the mojo to uninstall plugin
 *
 */
@Mojo(name = "uninstall")
public class FrameworkUnInstallPluginMojo extends AbstractMojo {
	
	/**
	 * project basedir
	 */
	@Parameter(defaultValue = "${basedir}")
	private File projectBaseDir;
	
	/**
	 * plugin name
	 */
	@Parameter(property = "name")
	private String name;
	
	/**
	 * is or not add plugin example
	 */
	@Parameter(property = "exampleEnable")
	private boolean exampleEnable = false;
	
	/**
	 * the abstract uninstall module
	 */
	private AbstractUnInstallModule abstractUnInstallModule;
	
	/* (non-Javadoc)
	 * @see org.apache.maven.plugin.AbstractMojo#execute()
	 */
	public void execute() throws MojoExecutionException, MojoFailureException {
		//bind the uninstall  module
		Injector injector = Guice.createInjector(new FrameworkUnInstallModule());
		// The lookup runs outside the try below, so a name with no binding in
		// FrameworkUnInstallModule makes Guice throw here and is not turned into
		// MojoFailureException.
		this.abstractUnInstallModule = injector.getInstance(
				Key.get(AbstractUnInstallModule.class, Names.named(this.name)));
		//uninstall the module
		try {
			// False means the module removed nothing, which is reported as the plugin not being
			// installed.
			if (!this.abstractUnInstallModule.unInstallModule(this.projectBaseDir, this.name, this.exampleEnable)) {
				getLog().warn("--------------------------------------------------");
				getLog().warn("the " + this.name+" plugin hasn't bean installed!");
				getLog().warn("--------------------------------------------------");
			}
		} catch (Exception e) {
			// Any exception from the removal, checked or not, ends the build with this fixed
			// message.
			throw new MojoFailureException("uninstall plugin has error!");
		}
	}
}
