package app.props;

import reflect.PropertyRef;

/**
 * Provides the ability to both get and set property values.
 */
public interface PropertySetter extends PropertyGetter
{
    /**
     * Writes the value to the given property on the context object.
     */
    void setValue(Object context, PropertyRef property, Object value);
}
