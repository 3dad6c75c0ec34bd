// Stand-in for androidx.webkit boundary WebMessagePortBoundaryInterface (compile-only): type only.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
