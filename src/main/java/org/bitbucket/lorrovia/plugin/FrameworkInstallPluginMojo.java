/*
 * Maven goal "install": it builds a Guice injector from FrameworkInstallModule, picks the
 * AbstractInstallModule bound under the "name" property, and asks it to install that plugin into
 * the project base directory, with examples if exampleEnable is set. A false result only logs a
 * warning, while any exception from the install fails the build.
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
import org.bitbucket.lorrovia.plugin.bind.FrameworkInstallModule;
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;

/**
 * the mojo to install plugin
 *
 */
@Mojo(name = "install")
public class FrameworkInstallPluginMojo extends AbstractMojo {
	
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
	 * abstract install module you want to install
	 */
	private AbstractInstallModule abstractInstallModule;

	/* (non-Javadoc)
	 * @see org.apache.maven.plugin.AbstractMojo#execute()
	 */
	@Override
	public void execute() throws MojoExecutionException, MojoFailureException {
		//bind the installmodule
		Injector injector = Guice.createInjector(new FrameworkInstallModule());
		// The lookup runs outside the try below, so a name with no binding in
		// FrameworkInstallModule makes Guice throw here and is not turned into
		// MojoFailureException.
		this.abstractInstallModule = injector.getInstance(
				Key.get(AbstractInstallModule.class, Names.named(this.name)));
		//install the plugin
		try {
			// False means the module did nothing, which is reported as the plugin being installed
			// already.
			if (!this.abstractInstallModule.installModule(this.projectBaseDir, this.name, this.exampleEnable)) {
				getLog().warn("--------------------------------------------------");
				getLog().warn("the " + this.name+" plugin has bean installed!");
				getLog().warn("--------------------------------------------------");
			}
		} catch (Exception e) {
			// Any exception from the install, checked or not, ends the build with this fixed
			// message.
			throw new MojoFailureException("install plugin has error!");
		}
	}
}
