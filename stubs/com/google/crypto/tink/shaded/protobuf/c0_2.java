// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException (compile support only).
package com.google.crypto.tink.shaded.protobuf;

public class c0_2 extends java.io.IOException {
}
