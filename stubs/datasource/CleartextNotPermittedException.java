// Stand-in for media3 HttpDataSource.CleartextNotPermittedException (compile-only).
package datasource;

import java.io.IOException;

public class CleartextNotPermittedException extends IOException {
}
