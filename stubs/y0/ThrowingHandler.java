// Stand-in for an unidentified library error handler interface (compile support only): the member DeviceInfoReport overrides.
package y0;

public interface ThrowingHandler {
    Object handle(ThrowableWrapper error) throws ThrowableWrapper;
}
