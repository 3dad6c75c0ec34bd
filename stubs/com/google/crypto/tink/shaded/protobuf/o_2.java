// Stand-in for Tink's shaded protobuf ExtensionRegistryLite (compile support only).
package com.google.crypto.tink.shaded.protobuf;

public class o_2 {
}
