// Stand-in for Tink's shaded protobuf ByteString (compile support only): just the members this app uses.
package com.google.crypto.tink.shaded.protobuf;

public abstract class i {
    /** EMPTY */
    public static final i c = new h_2(new byte[0]);
}
