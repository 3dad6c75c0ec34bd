// Stand-in for Kotlin's EnumEntriesKt (compile and run support): builds the entry list of an enum.
package entrysupport;

import entries.EnumEntryList;

public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    public static <E extends Enum<E>> EnumEntryList<E> of(E[] constants) {
        return new EnumEntryList<>(constants);
    }
}
