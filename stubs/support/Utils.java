// Stand-in for merged library helpers (androidx.webkit BoundaryInterfaceReflectionUtil + OkHttp header checks), compile-only.
package support;

import java.lang.reflect.InvocationHandler;

public class Utils {
    public static <T> T castToBoundary(Class<T> clazz, InvocationHandler handler) {
        return null;
    }

    public static void checkName(String name) {
    }

    public static void checkValue(String value, String name) {
    }
}
