/*
 * A Choreographer frame callback with two behaviours, chosen by constructor. kind 0 runs the
 * stored Runnable on the frame. kind 1 posts a q_2 task built from the stored Context to the main
 * looper after a delay of five to six seconds.
 */
package app.motion;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.appcompat.app.q_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {

    public final int kind;
    public final Object payload;

    public FrameCallbackTask(Runnable runnable) {
        kind = 0;
        payload = runnable;
    }

    public FrameCallbackTask(ProfileInstallerInitializer initializer, Context context) {
        kind = 1;
        payload = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                ((Runnable) payload).run();
                break;
            default:
                Context context = (Context) payload;
                Handler handler;
                // From P on, an async handler is used, so its messages are not held back by
                // synchronization barriers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }

                // Random extra delay on top of the fixed one.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new q_2(context, 1), jitter + 5000);

                break;
        }
    }
}
