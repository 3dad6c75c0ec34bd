/*
 * A Provider whose get builds a new, unstarted HandlerThread on each call. Its name joins
 * threadName with a prefix chosen by kind: 0 for the async adapter, and any other value for the
 * queueing thread.
 */
package app.codec;

import android.os.HandlerThread;

import app.base.Provider;

public final class HandlerThreadFactory implements Provider {

    public final int kind;
    public final int threadName;

    public HandlerThreadFactory(int threadName, int kind) {
        this.kind = kind;
        this.threadName = threadName;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HandlerThread(NameUtils.concat(this.threadName, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(NameUtils.concat(this.threadName, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
