// Stand-in for media3 DashManifestStaleException (compile-only).
package dash;

import java.io.IOException;

public class StaleManifestException extends IOException {
}
