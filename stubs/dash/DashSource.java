// Stand-in for media3 DashMediaSource (compile-only): just the members this app uses.
package dash;

import android.net.Uri;
import android.os.Handler;
import java.io.IOException;
import loader.ParsingLoadable;
import manifest.Manifest;

/**
 * A stub in which every method does nothing and the retry policy always allows zero retries,
 * unlike media3.
 */
public class DashSource {
    /** Stand-in for LoadErrorHandlingPolicy. */
    public static class LoadErrorPolicy {
        /**
         * Fixed at 0 here, whereas media3's default policy allows three retries for most data
         * types.
         */
        public int getMinimumLoadableRetryCount(int dataType) {
            return 0;
        }
    }

    /** Stand-in for MediaSourceEventListener.EventDispatcher. */
    public static class EventDispatcher {
        public void loadCompleted(Object loadEvent, int dataType, int trackType, Object trackFormat, int trackSelectionReason,
                Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        }

        public void loadError(Object loadEvent, int dataType, int trackType, Object trackFormat, int trackSelectionReason,
                Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs, IOException error, boolean wasCanceled) {
        }
    }

    public LoadErrorPolicy loadErrorHandlingPolicy;
    public EventDispatcher manifestEventDispatcher;
    public Manifest manifest;
    public long expiredManifestPublishTimeUs;
    public int staleManifestReloadAttempt;
    public Handler handler;
    public Runnable refreshManifestRunnable;
    public IOException manifestFatalError;
    public boolean manifestLoadPending;
    public long manifestLoadStartTimestampMs;
    public long manifestLoadEndTimestampMs;
    public int firstPeriodId;
    public final Object manifestUriLock = new Object();
    public Uri manifestUri;
    public long elapsedRealtimeOffsetMs;
    public ParsingLoadable.Source dataSource;

    public void processManifest(boolean scheduleRefresh) {
    }

    public void onUtcTimestampResolutionError(IOException error) {
    }

    public void startLoading(ParsingLoadable loadable, UtcTimestampCallback callback, int minRetryCount) {
    }

    public void loadNtpTimeOffset() {
    }

    public void onManifestLoadCanceled(ParsingLoadable loadable) {
    }
}
