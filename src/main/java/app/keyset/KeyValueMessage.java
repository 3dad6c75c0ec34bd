/*
 * Message type holding an int version_ and a keyValue_ value, tagged with field numbers 1 and 3,
 * on the shaded protobuf base class w_2. One shared DEFAULT_INSTANCE backs the static helpers for
 * building, parsing and getting a parser. The overridden i answers each operation number with a
 * new message, a KeyValueMessageBuilder, a field-name table, the default instance or a lazily
 * created parser.
 */
package app.keyset;

public final class KeyValueMessage extends
        com.google.crypto.tink.shaded.protobuf.w_2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Created lazily by case 6 of i. It is volatile so that a thread reading it without the lock
     * sees a fully built parser.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.u0_2 PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Declared above the static block, so it is already constructed when that block passes it to
     * w_2.v.
     */
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    private int version_;
    private com.google.crypto.tink.shaded.protobuf.i keyValue_ = com.google.crypto.tink.shaded.protobuf.i.c;
    
    static {
        com.google.crypto.tink.shaded.protobuf.w_2.v(
                KeyValueMessage.class, DEFAULT_INSTANCE);
    }
    
    public static KeyValueMessageBuilder newBuilder() {
        // The cast succeeds only if h returns the type that case 4 of i creates; any other type
        // throws ClassCastException.
        return (KeyValueMessageBuilder) DEFAULT_INSTANCE.h();
    }
    
    public static KeyValueMessage parseFrom(
            com.google.crypto.tink.shaded.protobuf.i data,
            com.google.crypto.tink.shaded.protobuf.o_2 extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.c0_2 {
        return (KeyValueMessage) com.google.crypto.tink.shaded.protobuf.w_2.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    public static com.google.crypto.tink.shaded.protobuf.u0_2 parser() {
        return DEFAULT_INSTANCE.l();
    }
    
    public static void setKeyValue(
            KeyValueMessage message,
            com.google.crypto.tink.shaded.protobuf.h_2 value) {
        // Writes straight into the given message instead of going through a builder; a null value
        // is stored as is.
        message.keyValue_ = value;
    }
    
    public final int getVersion() {
        return version_;
    }
    
    // Dispatches on the ordinal of the requested message operation
    @Override
    public final Object i(int method) {
        switch (w.f_2.d(method)) {
            case 3: {
                return new KeyValueMessage();
            }
            case 4: {
                return new KeyValueMessageBuilder(DEFAULT_INSTANCE);
            }
            case 2: {
                Object[] objects = new Object[] {
                        "version_",
                        "keyValue_",
                };
                String info = "";
                return new com.google.crypto.tink.shaded.protobuf.x0(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.crypto.tink.shaded.protobuf.u0_2 PARSER = KeyValueMessage.PARSER;
                // Double-checked locking: the second read under the class lock stops two threads
                // that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (KeyValueMessage.class) {
                        PARSER = KeyValueMessage.PARSER;
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.crypto.tink.shaded.protobuf.v_2();
                            KeyValueMessage.PARSER = PARSER;
                        }
                    }
                }
                return PARSER;
            }
            case 0: {
                return (byte) 1;
            }
        }
        // Any result of d without a case, such as 1, ends here; throw null raises a
        // NullPointerException.
        throw null;
    }
    
    public final com.google.crypto.tink.shaded.protobuf.i getKeyValue() {
        return keyValue_;
    }
}
