// Stand-in for a merged library class (compile-only): just the constructor this app uses.
package com.applovin.impl.sdk;

public class z_2 {
    public z_2(int kind) {
    }
}
