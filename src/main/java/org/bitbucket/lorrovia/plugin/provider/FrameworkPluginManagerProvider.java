/*
 * Supplies a plugin manager filled from a plugin list XML, read off the classpath at the injected
 * pluginListPath. XStream parses it using the Plugins annotations. Each get() call reads and
 * parses the file again and returns a new DefaultPluginManager.
 */
package org.bitbucket.lorrovia.plugin.provider;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.name.Named;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.bitbucket.lorrovia.plugin.manager.plugin.DefaultPluginManager;
import org.bitbucket.lorrovia.plugin.manager.plugin.FrameworkPluginManager;
import org.bitbucket.lorrovia.plugin.model.Plugins;

public class FrameworkPluginManagerProvider implements Provider<FrameworkPluginManager> {
    @Inject
    @Named("xstream.pluginListPath")
    private String pluginListPath;
    @Override
    public FrameworkPluginManager get() {
        XStream stream = new XStream();
        stream.processAnnotations(Plugins.class);
        Plugins plugins;
        try (InputStream in = this.getClass().getResourceAsStream(pluginListPath)) {
            plugins = (Plugins) stream.fromXML(in);
        } catch (IOException e) {
            // Provider.get() cannot throw checked exceptions, so an IOException, such as one from
            // closing the stream, is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
        DefaultPluginManager frameworkPluginManager = new DefaultPluginManager();
        frameworkPluginManager.setPlugins(plugins);
        return frameworkPluginManager;
    }
}
