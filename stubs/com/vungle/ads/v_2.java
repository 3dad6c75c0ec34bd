// Stand-in for Vungle BaseAd (compile-only): type only.
package com.vungle.ads;

public class v_2 {
}
