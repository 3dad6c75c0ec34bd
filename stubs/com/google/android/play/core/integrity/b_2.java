// Stand-in for a Play Integrity factory class (compile-only): just the constructor this app uses.
package com.google.android.play.core.integrity;

public class b_2 {
    public b_2() {
    }
}
