// Stand-in for androidx.webkit JavaScriptReplyProxy (compile-only): type only.
package app.media;

public class ReplyProxy {
}
