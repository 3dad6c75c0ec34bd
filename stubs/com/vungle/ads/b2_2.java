// Stand-in for Vungle VungleError (compile-only): type only.
package com.vungle.ads;

public class b2_2 {
}
