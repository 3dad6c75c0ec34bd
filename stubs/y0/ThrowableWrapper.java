// Stand-in for an unidentified library error wrapper (compile support only); DeviceInfoReport throws it, so it is a Throwable.
package y0;

public class ThrowableWrapper extends Exception {
}
