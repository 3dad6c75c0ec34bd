// Stand-in for the Caltalia SDK restore callback (compile and run support).
package com.caltalia.sdk;

public interface CaltaliaRestoreCallback {
    void onRestoreResult(boolean success, String message);
}
