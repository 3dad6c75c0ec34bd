// Stand-in for a merged library class that holds a WebView (compile-only).
package ab;

import android.webkit.WebView;

public class d_2 {
    public WebView f;
}
