// Stand-in for a merged library Runnable (compile-only): just the constructor this app uses.
package com.applovin.impl;

public class o9_2 implements Runnable {
    public o9_2(Object target, Object arg, long time, int kind) {
    }

    @Override
    public void run() {
    }
}
