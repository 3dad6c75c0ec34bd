// Stand-in for Google Mobile Ads LoadAdError (compile and run support): an AdError from a load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
