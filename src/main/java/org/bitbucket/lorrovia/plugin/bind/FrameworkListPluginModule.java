package org.bitbucket.lorrovia.plugin.bind;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;
import com.google.inject.name.Names;

import freemarker.template.Configuration;

import org.bitbucket.lorrovia.plugin.manager.FrameworkPomManager;
import org.bitbucket.lorrovia.plugin.manager.plugin.FrameworkPluginManager;
import org.bitbucket.lorrovia.plugin.provider.FrameworkPluginManagerProvider;
import org.bitbucket.lorrovia.plugin.provider.FrameworkPomManagerProvider;
import org.bitbucket.lorrovia.plugin.util.FrameworkPropertyUtil;
import org.bitbucket.lorrovia.plugin.module.AbstractListInstalledModule;
import org.bitbucket.lorrovia.plugin.module.list.DefaultListInstalledModule;
import org.bitbucket.lorrovia.plugin.provider.FrameworkFreeMarkerConfigurationProvider;
import org.codehaus.plexus.logging.Logger;
import org.codehaus.plexus.logging.console.ConsoleLogger;

/**
 * the default listinstall module
 *
 */
public class FrameworkListPluginModule extends AbstractModule {

	/* (non-Javadoc)
	 * @see com.google.inject.AbstractModule#configure()
	 */
	@Override
	protected void configure() {
		//bind the property
		Names.bindProperties(binder(), FrameworkPropertyUtil.getInstance().getProperties());
		//bind the configuration
		bind(Configuration.class).toProvider(FrameworkFreeMarkerConfigurationProvider.class).in(Singleton.class);
		//bind the logger
		bind(Logger.class).to(ConsoleLogger.class);
		//bind the pommanager
		bind(FrameworkPomManager.class).toProvider(FrameworkPomManagerProvider.class);
		//bind the pluginmanager
		bind(FrameworkPluginManager.class).toProvider(FrameworkPluginManagerProvider.class).in(Singleton.class);
		//bind the list installed module
		bind(AbstractListInstalledModule.class)
				.annotatedWith(Names.named("default-list")).to(DefaultListInstalledModule.class);
	}
}
