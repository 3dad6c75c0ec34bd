// Stand-in for a Material button interface (compile-only): no members.
package com.google.android.material.button;

public interface b_2 {
}
