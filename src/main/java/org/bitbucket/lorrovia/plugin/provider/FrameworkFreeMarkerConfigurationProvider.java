/*
 * Builds a fresh FreeMarker Configuration on each get() call. Templates load through this class's
 * class loading at the injected templatePath, so they must ship on the classpath.
 */
package org.bitbucket.lorrovia.plugin.provider;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.name.Named;

import freemarker.template.Configuration;

public class FrameworkFreeMarkerConfigurationProvider implements Provider<Configuration> {
    @Inject
    @Named("freemarker.templatePath")
    private String templatePath;
    @Override
    public Configuration get() {
        Configuration configuration = new Configuration();
        configuration.setClassForTemplateLoading(this.getClass(), templatePath);
        return configuration;
    }
}
