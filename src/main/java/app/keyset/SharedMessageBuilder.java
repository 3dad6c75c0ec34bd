/*
 * Builder on u_2 that takes a message's default instance in its constructor. clone delegates to
 * the inherited c_5, and getDefaultInstanceForType returns the inherited field b.
 */
package app.keyset;

public final class SharedMessageBuilder extends
        com.google.crypto.tink.shaded.protobuf.u_2
        implements
        com.google.crypto.tink.shaded.protobuf.o0_2 {
    @Override
    public final Object clone() {
        return c_5();
    }
    
    @Override
    public final com.google.crypto.tink.shaded.protobuf.w_2 getDefaultInstanceForType() {
        return b;
    }
    
    public SharedMessageBuilder(com.google.crypto.tink.shaded.protobuf.w_2 defaultInstance) {
        super(defaultInstance);
    }
}
