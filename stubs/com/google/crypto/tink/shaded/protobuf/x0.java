// Stand-in for Tink's shaded protobuf RawMessageInfo (compile support only).
package com.google.crypto.tink.shaded.protobuf;

public final class x0 {
    public x0(w_2 defaultInstance, String info, Object[] objects) {
    }
}
