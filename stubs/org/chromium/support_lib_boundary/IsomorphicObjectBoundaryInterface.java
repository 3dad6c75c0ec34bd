// Stand-in for androidx.webkit boundary IsomorphicObjectBoundaryInterface (compile-only): just the members this app uses.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
