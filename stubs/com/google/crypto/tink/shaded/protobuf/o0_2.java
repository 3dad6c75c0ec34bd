// Stand-in for Tink's shaded protobuf MessageLiteOrBuilder (compile support only).
package com.google.crypto.tink.shaded.protobuf;

public interface o0_2 {
    w_2 getDefaultInstanceForType();
}
