// Stand-in for androidx.webkit WebViewFeatureInternal (compile-only): just the members this app uses.
package app.media;

public enum InternalFeature {
    WEB_MESSAGE_ARRAY_BUFFER;

    public boolean isSupportedByWebView() {
        return false;
    }
}
