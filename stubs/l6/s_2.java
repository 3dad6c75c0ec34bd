// Stand-in for a Firebase Transport runtime provider (WorkScheduler factory) (compile support only).
package l6;

public class s_2 implements kd.a_2 {
    @Override
    public Object get() {
        return null;
    }
}
