// Stand-in for media3 Assertions/Log (compile-only): just the members this app uses.
package mediautil;

public class Checks {
    public static <T> T checkNotNull(T reference) {
        return reference;
    }

    public static void warn(String message) {
    }
}
