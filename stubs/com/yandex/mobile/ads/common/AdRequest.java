// Stand-in for Yandex Mobile Ads AdRequest (compile and run support): an empty banner request.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
