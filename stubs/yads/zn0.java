// Stand-in for a Yandex Mobile Ads internal (bundled player) class (compile support only): just the member this app calls.
package yads;

public final class zn0 {
    public static void a(int reason, ne2 oldPosition, ne2 newPosition, me2 listener) {
    }
}
