// Stand-in for merged library code (Guava MoreObjects.ToStringHelper, plus the member names other R8-merged callers use): compile and run support only.
package androidx.appcompat.app;

import java.util.ArrayDeque;

import info.ValueHolder;

public class x0 {
    private final String className;
    /** The head of the value list. */
    private final ValueHolder head = new ValueHolder();
    /** The tail of the value list; new holders are linked after it. */
    public Object e = head;
    /** Queued requests (a serial dispatcher's ArrayDeque). */
    public Object d = new ArrayDeque<Object>();

    public x0(String className) {
        this.className = className;
    }

    /** Starts the next queued request (compile-only). */
    public void a() {
    }

    /** Schedules a work item for a later attempt (compile-only). */
    public void k0(Object item, int attempt, boolean force) {
    }

    /** Gives e.g. "TaskRunnable{callback}". */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
