/*
 * Maven goal "list": it builds a Guice injector from FrameworkListPluginModule, resolves the
 * AbstractListInstalledModule bound under the "name" property, and logs the name of each Plugin
 * that listInstalled returns between two banners. There is no try block, so exceptions from the
 * lookup or the listing reach Maven unchanged.
 */
package org.bitbucket.lorrovia.plugin;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Names;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.bitbucket.lorrovia.plugin.model.Plugin;
import org.bitbucket.lorrovia.plugin.bind.FrameworkListPluginModule;
import org.bitbucket.lorrovia.plugin.module.AbstractListInstalledModule;

/**
 * the mojo to list the has install plugin
 *
 */
@Mojo(name = "list")
public class FrameworkListPluginMojo extends AbstractMojo {

	/**
	 * list install module
	 */
	@Parameter(property = "name", defaultValue = "default-list")
	private String name;
	
	/**
	 * the abstract listinstalledmodule
	 */
	private AbstractListInstalledModule abstractListInstalled;
	
	/* (non-Javadoc)
	 * @see org.apache.maven.plugin.AbstractMojo#execute()
	 */
	public void execute() throws MojoExecutionException, MojoFailureException {
		//bind the list module
		Injector injector = Guice.createInjector(new FrameworkListPluginModule());
		// With the default "default-list" this resolves DefaultListInstalledModule, the only name
		// bound in FrameworkListPluginModule, so any other name makes Guice throw.
		this.abstractListInstalled = injector.getInstance(
				Key.get(AbstractListInstalledModule.class, Names.named(this.name)));
		//list out the plugin
		getLog().info("--------------------------------------");
		getLog().info("--------framework plugin list---------");
		getLog().info("--------------------------------------");
		// An empty result logs only the two banners, and names are printed in the order returned,
		// with no filtering of repeats.
		for(Plugin p : this.abstractListInstalled.listInstalled()) {
			getLog().info(p.getName());
		}
		getLog().info("--------------------------------------");
		getLog().info("--------framework plugin list---------");
		getLog().info("--------------------------------------");
	}
}
