// Stand-in for a Play Integrity class (compile-only): type only.
package com.google.android.play.core.integrity;

public class c_2 {
}
