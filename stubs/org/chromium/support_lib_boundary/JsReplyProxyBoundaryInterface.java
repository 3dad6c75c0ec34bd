// Stand-in for androidx.webkit boundary JsReplyProxyBoundaryInterface (compile-only): type only.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
