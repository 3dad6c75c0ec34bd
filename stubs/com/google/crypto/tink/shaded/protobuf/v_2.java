// Stand-in for Tink's shaded protobuf DefaultInstanceBasedParser (compile support only).
package com.google.crypto.tink.shaded.protobuf;

public class v_2 implements u0_2 {
    public v_2() {
    }
}
