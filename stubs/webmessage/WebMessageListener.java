// Stand-in for androidx.webkit WebViewCompat.WebMessageListener (compile-only): just the members this app uses.
package webmessage;

import android.net.Uri;
import android.webkit.WebView;
import app.media.ReplyProxy;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessageData message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
