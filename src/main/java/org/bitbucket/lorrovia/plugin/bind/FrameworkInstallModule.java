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
import org.bitbucket.lorrovia.plugin.module.AbstractInstallModule;
import org.bitbucket.lorrovia.plugin.module.install.CommoncodeModule;
import org.bitbucket.lorrovia.plugin.module.install.EhcacheModule;
import org.bitbucket.lorrovia.plugin.module.install.JQueryModule;
import org.bitbucket.lorrovia.plugin.module.install.JpaExtModule;
import org.bitbucket.lorrovia.plugin.module.install.LogBackExtModule;
import org.bitbucket.lorrovia.plugin.module.install.MybatisExtModule;
import org.bitbucket.lorrovia.plugin.module.install.MysingleExtModule;
import org.bitbucket.lorrovia.plugin.module.install.QuartzExtModule;
import org.bitbucket.lorrovia.plugin.module.install.ShiroExtModule;
import org.bitbucket.lorrovia.plugin.module.install.SpringbatchExtModule;
import org.bitbucket.lorrovia.plugin.module.install.SpringcoreExtModule;
import org.bitbucket.lorrovia.plugin.module.install.SpringmvcExtModule;
import org.bitbucket.lorrovia.plugin.module.install.TilesExtModule;
import org.bitbucket.lorrovia.plugin.path.FrameworkGeneratePath;
import org.bitbucket.lorrovia.plugin.provider.FrameworkFreeMarkerConfigurationProvider;
import org.codehaus.plexus.logging.Logger;
import org.codehaus.plexus.logging.console.ConsoleLogger;

/**
 * the default installmodule
 *
 */
public class FrameworkInstallModule extends AbstractModule {
	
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
		//bind install springcore module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("springcore-ext")).to(SpringcoreExtModule.class);
		//bind install springmvc module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("springmvc-ext")).to(SpringmvcExtModule.class);
		//bind install tiles module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("tiles-ext")).to(TilesExtModule.class);
		//bind install mybatis module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("mybatis-ext")).to(MybatisExtModule.class);
		//bind install logback module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("logback-ext")).to(LogBackExtModule.class);
		//bind install ehcache module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("ehcache")).to(EhcacheModule.class);
		//bind install shiro module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("shiro-ext")).to(ShiroExtModule.class);
		//bind install quartz module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("quartz-ext")).to(QuartzExtModule.class);
		//bind install springbatch module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("springbatch-ext")).to(SpringbatchExtModule.class);
		//bind install jpa module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("jpa-ext")).to(JpaExtModule.class);
		//bind install commoncode module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("commoncode")).to(CommoncodeModule.class);
		//bind install mysingle module
		bind(AbstractInstallModule.class)
			.annotatedWith(Names.named("mysingle-ext")).to(MysingleExtModule.class);
		//bind install jquery module
		bind(AbstractInstallModule.class).annotatedWith(Names.named("jquery")).to(JQueryModule.class);
	}
}
