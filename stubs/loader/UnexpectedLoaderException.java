// Stand-in for media3 Loader.UnexpectedLoaderException (compile-only).
package loader;

import java.io.IOException;

public class UnexpectedLoaderException extends IOException {
}
