// Stand-in for Kotlin's EnumEntries (compile and run support): an unmodifiable list of an enum's constants in declaration order.
package entries;

import java.util.AbstractList;

public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> {
    private final E[] constants;

    public EnumEntryList(E[] constants) {
        this.constants = constants.clone();
    }

    @Override
    public E get(int index) {
        return constants[index];
    }

    @Override
    public int size() {
        return constants.length;
    }
}
