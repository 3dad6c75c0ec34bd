// Stand-in for media3 VideoSink.Listener (compile-only): just the members this app overrides.
package video;

public interface VideoSinkListener {
    void onFirstFrameRendered();

    void onFrameDropped();
}
