// Stand-in for Tink's shaded protobuf LiteralByteString (compile support only).
package com.google.crypto.tink.shaded.protobuf;

public class h_2 extends i {
    public h_2(byte[] bytes) {
    }
}
