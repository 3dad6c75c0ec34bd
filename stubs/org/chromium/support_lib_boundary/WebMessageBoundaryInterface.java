// Stand-in for androidx.webkit boundary WebMessageBoundaryInterface (compile-only): just the members this app uses.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler[] getPorts();

    InvocationHandler getMessagePayload();
}
