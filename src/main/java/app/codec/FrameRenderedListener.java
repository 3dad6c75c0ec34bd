/*
 * Forwards MediaCodec frame-rendered callbacks to a FrameRenderedHandler. Below Android R, the
 * 64-bit presentation time is packed into a Message that is posted ahead of everything else on the
 * owner's handler. From R on, the owner's handleFrameRendered is called directly. Both kind
 * branches behave the same.
 */
package app.codec;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import app.util.Platform;
import app.video.FrameRenderedHandler;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

    public final FrameRenderedHandler handlerOwner;
    public final int kind;

    public FrameRenderedListener(CodecAdapter adapter, FrameRenderedHandler item, int kind) {
        this.kind = kind;
        this.handlerOwner = item;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // Every kind value takes the same path, so kind does not change the result.
        switch (kind) {
            case 0:
                FrameRenderedHandler owner = handlerOwner;
                Handler handler = owner.handler;
                // Older platforms: split the timestamp into two ints and post it ahead of the queue.
                if (Platform.SDK_INT < Build.VERSION_CODES.R) {
                    // The high 32 bits go in arg1 and the low 32 bits in arg2. For example,
                    // 5000000000 gives arg1 = 1 and arg2 = 705032704. The low half can come out
                    // negative (3000000000 gives arg2 = -1294967296), so rebuilding the long must
                    // treat arg2 as unsigned.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
                } else {
                    owner.handleFrameRendered(presentationTimeUs);
                }
                break;
            default:
                FrameRenderedHandler otherOwner = handlerOwner;
                Handler otherHandler = otherOwner.handler;
                if (Platform.SDK_INT < Build.VERSION_CODES.R) {
                    otherHandler.sendMessageAtFrontOfQueue(Message.obtain(otherHandler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
                } else {
                    otherOwner.handleFrameRendered(presentationTimeUs);
                }
                break;
        }
    }
}
