// Stand-in for androidx.webkit WebMessageCompat (compile-only): just the members this app uses.
package webmessage;

import app.media.MessagePort;

public class WebMessageData {
    public WebMessageData(String data, MessagePort[] ports) {
    }

    public WebMessageData(byte[] arrayBuffer, MessagePort[] ports) {
    }
}
