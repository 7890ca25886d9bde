package org.bitbucket.lorrovia.plugin.bind;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;
import com.google.inject.name.Names;

import freemarker.template.Configuration;

import org.bitbucket.lorrovia.plugin.manager.FrameworkPomManager;
import org.bitbucket.lorrovia.plugin.manager.plugin.FrameworkPluginManager;
import org.bitbucket.lorrovia.plugin.path.GeneratePathManager;
import org.bitbucket.lorrovia.plugin.provider.FrameworkPluginManagerProvider;
import org.bitbucket.lorrovia.plugin.provider.FrameworkPomManagerProvider;
import org.bitbucket.lorrovia.plugin.util.FrameworkPropertyUtil;
import org.bitbucket.lorrovia.plugin.module.AbstractUnInstallModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnCommoncodeModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnEhcacheModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnJQueryModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnJpaExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnLogBackExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnMybatisExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnMysingleExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnQuartzExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnShiroExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnSpringbatchExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnSpringcoreExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnSpringmvcExtModule;
import org.bitbucket.lorrovia.plugin.module.uninstall.UnTilesExtModule;
import org.bitbucket.lorrovia.plugin.path.FrameworkGeneratePath;
import org.bitbucket.lorrovia.plugin.provider.FrameworkFreeMarkerConfigurationProvider;
import org.codehaus.plexus.logging.Logger;
import org.codehaus.plexus.logging.console.ConsoleLogger;

/**
 * the default uninstall module 
 *
 */
public class FrameworkUnInstallModule extends AbstractModule {
	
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
		//bind the generatepathmanager
		bind(GeneratePathManager.class).annotatedWith(Names.named("pathManager")).to(FrameworkGeneratePath.class);
		//bind the uninstall springcore
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("springcore-ext")).to(UnSpringcoreExtModule.class);
		//bind the uninstall springmvc
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("springmvc-ext")).to(UnSpringmvcExtModule.class);
		//bind the uninstall tiles
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("tiles-ext")).to(UnTilesExtModule.class);
		//bind the uninstall shiro
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("shiro-ext")).to(UnShiroExtModule.class);
		//bind the uninstall quartz
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("quartz-ext")).to(UnQuartzExtModule.class);
		//bind the uninstall mybatis
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("mybatis-ext")).to(UnMybatisExtModule.class);
		//bind the uninstall logback
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("logback-ext")).to(UnLogBackExtModule.class);
		//bind the uninstall ehcache
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("ehcache")).to(UnEhcacheModule.class);
		//bind the uninstall springbatch
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("springbatch-ext")).to(UnSpringbatchExtModule.class);
		//bind the uninstall jpa
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("jpa-ext")).to(UnJpaExtModule.class);
		//bind the uninstall commoncode
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("commoncode")).to(UnCommoncodeModule.class);
		//bind the uninstall mysingle
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("mysingle-ext")).to(UnMysingleExtModule.class);
		//bind the uninstall jquery
		bind(AbstractUnInstallModule.class)
				.annotatedWith(Names.named("jquery")).to(UnJQueryModule.class);
	}
}
