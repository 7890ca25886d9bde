/*
 * Merges and subtracts JavaBean property values between two beans using Commons BeanUtils
 * reflection. Both static methods walk the origin bean's property descriptors and keep only names
 * readable on the origin and writable on the destination. They then read the value on each side.
 * copyPropertiesWithoutNull fills destination properties that are still null and appends to
 * existing destination lists. removeProperties reverses this by deleting matching list elements
 * and clearing equal scalar values.
 */
package org.bitbucket.lorrovia.plugin.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.PropertyUtils;

public class FrameworkBeanUtils
{
    /**
     * Origin nulls never reach the destination, and a non-null destination value that is not a
     * list keeps its value. With destination list [c] and origin list [a, b], the destination list
     * object becomes [c, a, b], and an entry already present is added again.
     */
    public static void copyPropertiesWithoutNull( final Object dest, final Object orig )
        throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
    {
        // Validate existence of the specified beans
        if ( dest == null )
        {
            throw new IllegalArgumentException( "No destination bean specified" );
        }
        if ( orig == null )
        {
            throw new IllegalArgumentException( "No origin bean specified" );
        }

        // Copy non-null properties into unset destination properties
        PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors( orig );
        // Descriptors come from the origin's class, so a property that exists only on the
        // destination is never visited.
        if ( descriptors != null )
        {
            for ( PropertyDescriptor descriptor : descriptors )
            {
                String propertyName = descriptor.getName();
                if ( BeanUtilsBean.getInstance().getPropertyUtils().isReadable( orig, propertyName ) )
                {
                    if ( BeanUtilsBean.getInstance().getPropertyUtils().isWriteable( dest, propertyName ) )
                    {
                        Object val = PropertyUtils.getProperty( orig, propertyName );
                        // The destination's current value selects the case: null means set, and a
                        // list means append.
                        Object destValue = PropertyUtils.getProperty( dest, propertyName );
                        if ( val != null )
                        {
                            // List append
                            if ( destValue != null )
                            {
                                // Any other pairing, such as two non-list values or a list with a
                                // non-list, leaves the destination unchanged.
                                if ( ( destValue instanceof List ) && ( val instanceof List ) )
                                {
                                    ( (List) destValue ).addAll( (List) val );
                                }
                            }

                            else
                            {
                                // This is reached only when the destination value is null, which
                                // keeps values already set on the destination from being
                                // overwritten.
                                PropertyUtils.setProperty( dest, propertyName, val );
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null on either side skips the property. For each origin list element, every equal element
     * in the destination list is removed: destination [a, b, a, c] minus origin [a] gives [b, c].
     * Any other value clears the destination only when equals reports a match, so a destination
     * value that has since changed survives.
     */
    public static void removeProperties( final Object dest, final Object orig )
        throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
    {
        // Validate existence of the specified beans
        if ( dest == null )
        {
            throw new IllegalArgumentException( "No destination bean specified" );
        }
        if ( orig == null )
        {
            throw new IllegalArgumentException( "No origin bean specified" );
        }

        // Remove from the destination the values that match the origin
        PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors( orig );
        if ( descriptors != null )
        {
            for ( PropertyDescriptor descriptor : descriptors )
            {
                String propertyName = descriptor.getName();
                if ( BeanUtilsBean.getInstance().getPropertyUtils().isReadable( orig, propertyName ) )
                {
                    if ( BeanUtilsBean.getInstance().getPropertyUtils().isWriteable( dest, propertyName ) )
                    {
                        Object val = PropertyUtils.getProperty( orig, propertyName );
                        Object destValue = PropertyUtils.getProperty( dest, propertyName );
                        if ( val != null && destValue != null )
                        {
                            // List remove
                            if ( val instanceof List )
                            {
                                // The destination list is scanned again for each origin element,
                                // so the cost grows with the product of both sizes. Removal goes
                                // through the iterator so that the list can shrink during the
                                // scan.
                                for ( int i = 0; i < ( (List<?>) val ).size(); i++ )
                                {
                                    Iterator<?> iterator = ( (List<?>) destValue ).iterator();
                                    while ( iterator.hasNext() )
                                    {
                                        Object element = iterator.next();
                                        if ( ( (List<?>) val ).get( i ).equals( element ) )
                                        {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }

                            else
                            {
                                // if the dest value is equal the val,set the dest value with null
                                if ( val.equals( destValue ) )
                                {
                                    PropertyUtils.setProperty( dest, propertyName, null );
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
