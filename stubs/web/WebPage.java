// Stand-in for a merged library helper that loads content into a WebView (compile-only).
package web;

import android.webkit.WebView;

public class WebPage {
    public static void load(WebView webView, String content) {
    }
}
