// Stand-in for media3 MediaCodecVideoRenderer (compile-only): just the members this app uses.
package video;

import android.os.Handler;
import android.view.Surface;

public class VideoRenderer {
    /** Stand-in for VideoRendererEventListener.EventDispatcher. */
    public static class EventDispatcher {
        public Handler handler;
    }

    public Surface displaySurface;
    public EventDispatcher eventDispatcher;
    public boolean renderedFirstFrameAfterReset;

    public void updateDroppedBufferCounters(int droppedInputBufferCount, int droppedDecoderBufferCount) {
    }
}
