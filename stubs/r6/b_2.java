// Stand-in for Firebase Transport SchedulerConfig.ConfigValue (compile support only): just the fields this app reads.
package r6;

public class b_2 {
    /** delta */
    public long a;
    /** maxAllowedDelay */
    public long b;
}
