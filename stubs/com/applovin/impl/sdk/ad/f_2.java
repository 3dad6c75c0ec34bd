// Stand-in for an R8-merged library lambda class (compile support only): just the constructor this app calls.
package com.applovin.impl.sdk.ad;

public final class f_2 {
    public f_2(int kind, Object first, Object second) {
    }
}
