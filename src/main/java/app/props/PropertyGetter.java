package app.props;

import reflect.PropertyRef;

/**
 * Provides the ability to get arbitrary property values.
 */
public interface PropertyGetter
{
    /**
     * Returns the value of the given property as read from the context object.
     */
    Object getValue(Object context, PropertyRef property);
}
