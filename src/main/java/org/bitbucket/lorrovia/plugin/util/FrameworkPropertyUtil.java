package org.bitbucket.lorrovia.plugin.util;

import java.io.InputStream;
import java.util.Properties;

public class FrameworkPropertyUtil
{
    /**
     * Created once by the synchronized getInstance, so concurrent first calls build a single
     * instance.
     */
    private static FrameworkPropertyUtil _instance = null;

    private Properties properties = new Properties();

    private FrameworkPropertyUtil()
    {
        super();
        try
        {
            // Read from the classpath root. Any failure is only printed, not rethrown.
            InputStream inputStream = this.getClass().getResourceAsStream( "/property.properties" );
            properties.load( inputStream );
            if ( inputStream != null )
            {
                inputStream.close();
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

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
