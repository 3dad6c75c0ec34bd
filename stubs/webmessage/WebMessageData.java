// Stand-in for androidx.webkit WebMessageCompat (compile-only): just the members this app uses.
package webmessage;

public class WebMessageData {
    public WebMessageData(String data) {
    }

    public WebMessageData(byte[] arrayBuffer) {
    }
}
