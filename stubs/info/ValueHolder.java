// Stand-in for Guava MoreObjects.ToStringHelper.ValueHolder (compile and run support only).
package info;

public class ValueHolder {
    public ValueHolder next;
    public Object value;

    public ValueHolder() {
    }
}
