// Stand-in for Tink's shaded protobuf GeneratedMessageLite.Builder (compile support only): just the members this app calls.
package com.google.crypto.tink.shaded.protobuf;

public abstract class u_2 implements Cloneable {
    /** the default instance */
    public final w_2 b;

    protected u_2(w_2 defaultInstance) {
        this.b = defaultInstance;
    }

    /** clone body */
    public final Object c_5() {
        return null;
    }
}
