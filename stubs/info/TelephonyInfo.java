// Stand-in for Guava MoreObjects.ToStringHelper.ValueHolder (compile and run support only).
package info;

public class TelephonyInfo {
    public TelephonyInfo next;
    public Object value;

    public TelephonyInfo() {
    }
}
