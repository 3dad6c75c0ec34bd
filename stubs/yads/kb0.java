// Stand-in for a Yandex Mobile Ads internal (bundled player) class (compile support only): just the member this app calls.
package yads;

public final class kb0 {
    public static void a(ye_2 first, fm1 second, int arg, af_2 listener) {
    }
}
