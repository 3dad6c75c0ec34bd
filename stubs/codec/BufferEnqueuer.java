// Stand-in for media3 MediaCodecBufferEnqueuer (compile-only): just the members this app overrides.
package codec;

import android.os.Bundle;
import crypto.CryptoData;

public interface BufferEnqueuer {
    void start();

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);

    void flush();

    void shutdown();

    void waitUntilQueueingComplete() throws InterruptedException;
}
