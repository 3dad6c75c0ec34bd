// Stand-in for Tink's shaded protobuf Parser (compile support only).
package com.google.crypto.tink.shaded.protobuf;

public interface u0_2 {
}
