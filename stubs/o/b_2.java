// Stand-in for androidx.arch SafeIterableMap iterator (compile-only).
package o;

import java.util.Iterator;

public class b_2 implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
