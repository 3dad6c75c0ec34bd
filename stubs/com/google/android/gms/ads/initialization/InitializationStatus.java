// Stand-in for Google Mobile Ads InitializationStatus (compile and run support): no adapters.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "InitializationStatus{}";
    }
}
