// Stand-in for Google Mobile Ads OnInitializationCompleteListener (compile and run support).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
