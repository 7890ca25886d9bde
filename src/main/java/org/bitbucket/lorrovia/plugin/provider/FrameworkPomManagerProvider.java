/*
 * Hands out a new FrameworkPomManager on each get() call. Before the manager is returned, its
 * logging is enabled through the Plexus Logger that was injected into the constructor.
 */
package org.bitbucket.lorrovia.plugin.provider;

import com.google.inject.Inject;
import com.google.inject.Provider;

import org.bitbucket.lorrovia.plugin.manager.FrameworkPomManager;
import org.codehaus.plexus.logging.Logger;

public class FrameworkPomManagerProvider implements Provider<FrameworkPomManager> {
    private final Logger logger;
    @Inject
    public FrameworkPomManagerProvider(Logger logger) {
        this.logger = logger;
    }

    @Override
    public FrameworkPomManager get() {
        FrameworkPomManager frameworkPomManager = new FrameworkPomManager();
        frameworkPomManager.enableLogging(logger);
        return frameworkPomManager;
    }
}
