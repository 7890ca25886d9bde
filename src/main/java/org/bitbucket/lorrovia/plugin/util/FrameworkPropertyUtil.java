/*
 * Loads the classpath resource /property.properties once and shares the resulting Properties
 * through a lazily built singleton.
 */
package org.bitbucket.lorrovia.plugin.util;

import java.io.InputStream;
import java.util.Properties;

public class FrameworkPropertyUtil
{
    private static FrameworkPropertyUtil _instance = null;

    private Properties properties = new Properties();

    private FrameworkPropertyUtil()
    {
        super();
        // Read from the classpath root. A failure is rethrown, as no goal can run without these keys.
        try ( InputStream inputStream = this.getClass().getResourceAsStream( "/property.properties" ) )
        {
            properties.load( inputStream );
        }
        catch ( Exception e )
        {
            throw new IllegalStateException( "cannot load /property.properties", e );
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. If loading fails,
     * _instance stays null and the next call tries again.
     */
    public static synchronized FrameworkPropertyUtil getInstance()
    {
        if ( _instance == null )
        {
            _instance = new FrameworkPropertyUtil();
        }
        return _instance;
    }

    public Properties getProperties()
    {
        return properties;
    }
}
