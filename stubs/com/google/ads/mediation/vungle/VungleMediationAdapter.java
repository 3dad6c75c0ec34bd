// Stand-in for the Vungle AdMob mediation adapter (compile-only): just the members this app uses.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.b2_2;

public class VungleMediationAdapter {
    public static AdError getAdError(b2_2 error) {
        return null;
    }
}
