// Stand-in for androidx.webkit boundary WebMessagePayloadBoundaryInterface (compile-only): just the members this app uses.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
