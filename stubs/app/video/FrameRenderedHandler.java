// Stand-in for media3 MediaCodecVideoRenderer.OnFrameRenderedListenerV23 (compile support only): just the members this app uses.
package app.video;

import android.os.Handler;

public class FrameRenderedHandler {
    public Handler handler;

    public void handleFrameRendered(long presentationTimeUs) {
    }
}
