/*
 * Adapts a single object, held in target, to whichever of many unrelated callback, codec, builder
 * and listener interfaces the caller needs. Each method casts target to the type its role expects
 * and forwards the call, so calling a method whose role does not match the constructed target
 * fails with a ClassCastException. The constructors pick both the target and kind. The header
 * methods share one flat ArrayList of alternating names and values, which appendHeader and
 * removeAll keep at an even length. The DASH loader callbacks drive manifest refresh,
 * stale-manifest retries and clock synchronisation on a DashSource.
 */
package app.media

import accessibility.ViewCommand
import android.content.ClipData
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.EdgeEffect
import androidx.appcompat.app.n0_2
import androidx.appcompat.app.u0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.o_2
import codec.BufferEnqueuer
import com.applovin.impl.o9_2
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.vungle.ads.b2_2
import com.vungle.ads.u_2
import com.vungle.ads.v_2
import com.vungle.mediation.VungleInterstitialAdapter
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import compat.ContentInfoWrapper
import content.BuilderCompat
import content.ContentInfoApi31
import content.ContentInfoData
import content.InsetsHelper
import crypto.CryptoData
import dash.DashSource
import dash.Iso8601Parser
import dash.StaleManifestException
import dash.UtcTimestampCallback
import datasource.CleartextNotPermittedException
import datasource.SourceException
import decoder.DecoderFactory
import descriptors.Descriptor
import events.LoadEvent
import flow.EventCollector
import flow.EventFlow
import flowsafety.SafeCollector
import http.HeaderList
import inject.ProviderSource
import inject.ValueProvider
import io.appmetrica.analytics.impl.ep
import legacy.LegacyInsetsHelper
import loader.LoadErrorAction
import loader.LoadScheduler
import loader.Loadable
import loader.LoaderCallback
import loader.ParsingLoadable
import loader.UnexpectedLoaderException
import manifest.Manifest
import mediacommon.AudioAttributesApi29
import mediacommon.AudioAttributesApi32
import mediacommon.AudioAttrs
import mediacommon.MimeTypeChecks
import mediacommon.ParsingException
import mediautil.Checks
import mediautil.Platform
import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import pager.PagerAccessibility
import profile.DiagnosticsCallback
import renderer.Capabilities
import reporting.ReportController
import reporting.ReportTask
import schema.SchemaKey
import settings.AppSettings
import shape.AdjustedCorner
import shape.Corner
import shape.RelativeCorner
import shape.ShapeModel
import support.Utils
import timing.XsDateTimeParser
import video.VideoRenderer
import video.VideoSinkListener
import webmessage.WebMessageData
import webmessage.WebMessageListener
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

/**
 * Multi-purpose handler; which role it plays is selected by [kind],
 * and [target] holds the object it works on.
 */
class MultiHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : WebMessageListenerBoundaryInterface, LoaderCallback, ValueProvider, PresenterCallback, MenuCallback,
    DiagnosticsCallback, com.google.android.material.button.b_2, DecoderFactory, BufferEnqueuer, ViewCommand,
    VideoSinkListener, EventFlow, BannerAdEventListener, RewardedAdEventListener,
    SuccessContinuation<AppSettings?, Void?>, BuilderCompat,
    u_2 {

    /**
     * Builds target from kind alone through initialTarget, so the header, cache and set roles
     * start with an empty collection of the type their methods cast to.
     */
    constructor(kind: Int) : this(initialTarget(kind), kind)

    /**
     * Builds platform AudioAttributes with content type 0, flags 0 and usage 1, and stores them
     * under kind 19.
     */
    constructor(audioAttributes: AudioAttrs?) : this(AudioAttributes.Builder()
        .setContentType(0)
        .setFlags(0)
        .setUsage(1)
        .also { builder ->
            if (Platform.sdkInt >= 29) {
                // The capture-policy setter exists on the builder only from API 29, so older
                // devices keep the builder default.
                AudioAttributesApi29.setAllowedCapturePolicy(builder, 1)
            }

            // Spatialization behaviour can only be set from API 32; below that the attribute is
            // left unset.
            if (Platform.sdkInt >= 32) {
                AudioAttributesApi32.setSpatializationBehavior(builder, 0)
            }

        }.build(), 19)

    /**
     * The insets helper is chosen by API level in createInsetsHelper.
     */
    constructor(view: View) : this(createInsetsHelper(view), 26)

    /**
     * The EdgeEffect made here is the kind of object that getDistance and onPullDistance work on.
     */
    constructor(context: Context) : this(EdgeEffect(context), 5)

    constructor(
        uuid: UUID?,
        version: Int,
        data: ByteArray?
    ) : this(uuid, 16)

    /**
     * Stores the suspending block that collect later runs against a SafeCollector.
     */
    constructor(block: suspend EventCollector.() -> Unit) : this(block, 21)

    constructor(task: ReportTask?, name: String?) : this(task, 24)

    /**
     * Starts a ContentInfo builder from the clip and source; setFlags, setLinkUri, setExtras and
     * build all cast target back to that builder.
     */
    constructor(clip: ClipData, source: Int) : this(ContentInfoApi31.createBuilder(clip, source), 25)

    /**
     * Target is a two-level map: the descriptor selects an inner map, and the key selects the
     * value within it. A missing descriptor or a missing key both give null.
     */
    fun getCached(descriptor: Descriptor, key: SchemaKey): Any? {
        val map = (target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        val value = if (map != null) map[key] else null
        if (value == null) {
            return null
        }
        return value
    }

    /** Returns the last value stored under [name], ignoring case. */
    fun getHeader(name: String): String? {
        // Scans pairs from the end, starting at the last name slot, so the most recent entry wins.
        // For example, with ["Accept","x","accept","y"] it returns "y".
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = target as ArrayList<String>
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    /**
     * Both branches log the same "app_click" event, so kind does not change the result.
     */
    fun logAppClick() {
        when (kind) {
            22 -> {
                app.util.AppHelpers.logEvent("app_click")
                return
            }
            else -> {
                app.util.AppHelpers.logEvent("app_click")
                return
            }
        }
    }

    /** Removes every name/value pair whose name matches [name], ignoring case. */
    fun removeAll(name: String) {
        // Relies on the list holding alternating name and value entries; i always points at a name
        // slot.
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = target as ArrayList<String>
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                // Removing at i twice deletes the name and then the value that shifted into its
                // place.
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Stepping back by two cancels the increment below, so the entry that moved into
                // slot i is checked next. For example, removing "a" from ["a","1","a","2"] checks
                // index 0 twice and leaves an empty list.
                i -= 2
            }
            i += 2
        }
    }

    /**
     * A missing or non-image MIME type yields create(0,0,0,0). An image type yields
     * create(4,0,0,0) when decodable on this device, and create(1,0,0,0) otherwise.
     */
    fun supportsFormat(format: androidx.media3.common.b_2): Int {
        val sampleMimeType = format.m
        if (sampleMimeType != null && MimeTypeChecks.isImage(sampleMimeType)) {
            val sdkInt = Platform.sdkInt
            when (sampleMimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return Capabilities.create(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return Capabilities.create(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return Capabilities.create(4, 0, 0, 0)
            }
            // Covers image types not listed above, as well as listed types whose API requirement
            // is not met.
            return Capabilities.create(1, 0, 0, 0)
        }
        return Capabilities.create(0, 0, 0, 0)
    }

    override fun get(): Any? {
        return when (kind) {
            // Kind 2 returns the stored Context itself.
            2 -> target as Context?
            else -> {
                val integrity = (target as ProviderSource).get() as com.google.android.play.core.integrity.c_2
                com.google.android.play.core.integrity.b_2()
            }
        }
    }

    /**
     * The offset is always 0; only the index, crypto info, timestamp and flags vary per call.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.platformInfo, presentationTimeUs, flags)
    }

    override fun build(): ContentInfoData {
        return ContentInfoData(ContentInfoWrapper((target as ContentInfo.Builder).build()))
    }

    override fun setParameters(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    override fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Fails fast through checkNotNull if no display surface is set, before any event is posted.
     */
    override fun onFirstFrameRendered() {
        val renderer = target as VideoRenderer
        Checks.checkNotNull(renderer.displaySurface)
        val dispatcher = renderer.eventDispatcher
        val surface = renderer.displaySurface
        val handler = dispatcher.handler
        // Without a handler on the dispatcher, the first-frame event is skipped, but the flag
        // below is still set.
        if (handler != null) {
            // The timestamp is taken now, on this thread, rather than when the posted runnable
            // runs.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(o9_2(dispatcher, surface, elapsedRealtime, 1))
        }
        renderer.renderedFirstFrameAfterReset = true
    }

    /**
     * If actionBar.a.a.o() is true, the panel is reported closed. Otherwise onMenuOpened fires
     * only when onPreparePanel accepts the menu.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val actionBar = target as u0_2
        val callback = actionBar.b
        if (actionBar.a.a.o()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun flush() {
    }

    /**
     * Handles a finished manifest load. It reports the event, drops expired periods, and retries
     * stale dynamic manifests with a growing delay. It then installs the manifest and resolves the
     * live clock offset before processing.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val manifestLoadable = loadable as ParsingLoadable
        val source = target as DashSource
        val idSource = LoadEvent.idSource
        val loadTaskId = manifestLoadable.loadTaskId
        val uri = manifestLoadable.dataSource.lastOpenedUri
        val loadEvent = LoadEvent()
        source.loadErrorHandlingPolicy.javaClass
        source.manifestEventDispatcher.loadCompleted(
            loadEvent, manifestLoadable.type, -1, null, 0, null,
            -9223372036854775807L, -9223372036854775807L
        )
        // The old manifest must be read before source.manifest is replaced below, because the loop
        // compares against its periods.
        val newManifest = manifestLoadable.result as Manifest
        val oldManifest = source.manifest
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val newFirstPeriodStartMs = newManifest.getPeriod(0).startMs
        // Counts leading old periods that start before the new first period. For example, with old
        // starts 0, 10000 and 20000 and a new first start of 10000, the count is 1.
        var removedPeriodCount = 0
        while (removedPeriodCount < oldPeriodCount &&
            source.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartMs) {
            removedPeriodCount++
        }
        if (newManifest.dynamic) {
            var isUpToDate = false
            // When more old periods remain than the new manifest holds, the new one is behind what
            // is already loaded, so it is treated as not up to date.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                Checks.warn("Loaded out of sync manifest")
            } else {
                val expiredPublishTimeUs = source.expiredManifestPublishTimeUs
                // publishTimeMs times 1000 converts to microseconds to match
                // expiredManifestPublishTimeUs. The sentinel value means no expiry was recorded,
                // so any publish time passes.
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    // A fresh manifest resets the stale retry counter, so later stale loads start
                    // again from the shortest delay.
                    source.staleManifestReloadAttempt = 0
                    isUpToDate = true
                } else {
                    Checks.warn("Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.expiredManifestPublishTimeUs)
                }
            }
            if (!isUpToDate) {
                // Reload with a growing delay until the policy's retry count is used up.
                if (source.staleManifestReloadAttempt++ < source.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(manifestLoadable.type)) {
                    // The counter has already been incremented, so the first retry waits 0 ms, the
                    // second 1000 ms and the third 2000 ms. From the sixth retry on, the delay is
                    // capped at 5000 ms.
                    val delayMs = Math.min((source.staleManifestReloadAttempt - 1) * 1000, 5000).toLong()
                    source.handler.postDelayed(source.refreshManifestRunnable, delayMs)
                    return
                }
                // Once retries are used up, the stale manifest is never installed and the fatal
                // error is stored instead.
                source.manifestFatalError = StaleManifestException()
                return
            }
        }
        source.manifest = newManifest
        val loadPending = source.manifestLoadPending
        // A pending load stays pending only for dynamic manifests; a static manifest clears it.
        source.manifestLoadPending = newManifest.dynamic and loadPending
        source.manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs
        source.manifestLoadEndTimestampMs = elapsedRealtimeMs
        // Advancing the id base by the number of dropped periods keeps the ids of surviving
        // periods unchanged.
        source.firstPeriodId += removedPeriodCount
        synchronized(source.manifestUriLock) {
            // The identity comparison means the URI is updated only if no other code replaced it
            // while this load ran. The manifest's own location wins; otherwise the last opened URI
            // is used.
            if (manifestLoadable.dataSpec.uri === source.manifestUri) {
                val location = source.manifest.location
                source.manifestUri = location ?: manifestLoadable.dataSource.lastOpenedUri
            }
        }
        val currentManifest = source.manifest
        // The clock offset is resolved only once, for dynamic manifests, while it is still at the
        // sentinel value.
        if (currentManifest.dynamic && source.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            val utcTiming = currentManifest.utcTiming
            if (utcTiming != null) {
                val scheme = utcTiming.schemeIdUri
                if (Platform.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") || Platform.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    try {
                        // The offset is the server time minus the local time at load end.
                        // processManifest is reached only if parsing succeeds.
                        source.elapsedRealtimeOffsetMs = Platform.parseXsDateTime(utcTiming.value) - source.manifestLoadEndTimestampMs
                        source.processManifest(true)
                    } catch (e: ParsingException) {
                        source.onUtcTimestampResolutionError(e)
                    }
                    return
                }
                if (Platform.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Platform.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                    val parser = Iso8601Parser()
                    val dataSource = source.dataSource
                    val timingUri = Uri.parse(utcTiming.value)
                    // Timing values of this scheme are URIs that are loaded and parsed
                    // asynchronously; UtcTimestampCallback continues the work, so this method
                    // returns without processing.
                    source.startLoading(ParsingLoadable(dataSource, timingUri, 5, parser), UtcTimestampCallback(source), 1)
                    return
                }
                if (Platform.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Platform.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    val parser = XsDateTimeParser()
                    val dataSource = source.dataSource
                    val timingUri = Uri.parse(utcTiming.value)
                    source.startLoading(ParsingLoadable(dataSource, timingUri, 5, parser), UtcTimestampCallback(source), 1)
                    return
                }
                if (Platform.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") || Platform.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                    source.loadNtpTimeOffset()
                    return
                }
                // Any other scheme is reported as a resolution error rather than falling back to
                // NTP.
                source.onUtcTimestampResolutionError(IOException("Unsupported UTC timing scheme"))
                return
            }
            // A dynamic manifest without a UTC timing element falls back to an NTP lookup.
            source.loadNtpTimeOffset()
            return
        }
        source.processManifest(true)
    }

    override fun getSupportedFeatures(): Array<String> {
        // Advertises the two WebView features this listener handles; onPostMessage checks the
        // array-buffer one again at runtime.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override suspend fun collect(collector: EventCollector) {
        // The stored block runs against a SafeCollector bound to the caller's coroutine context,
        // never against the raw collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend EventCollector.() -> Unit).invoke(safeCollector)
        } finally {
            // Runs even when the block throws or is cancelled, so the wrapper is always released.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Always reports the submenu as handled, even when no callback exists to notify.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val callback = (target as n0_2).m.getCallback()
        if (callback != null) {
            callback.onMenuOpened(108, subMenu)
        }
        return true
    }

    override fun onResultReceived(code: Int, data: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi31.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun waitUntilQueueingComplete() {
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        // Cancellation handling lives entirely in DashSource; no event is dispatched here.
        val manifestLoadable = loadable as ParsingLoadable
        (target as DashSource).onManifestLoadCanceled(manifestLoadable)
    }

    /**
     * When VungleInterstitialAdapter.j returns non-null, a click is reported as both a click and
     * an open, in that order.
     */
    override fun onAdClicked(baseAd: v_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter)
            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdEnd(baseAd: v_2) {
    }

    /**
     * The load failure is converted through getAdError before it is forwarded, so receivers see an
     * AdError rather than the ad network's own error type.
     */
    override fun onAdFailedToLoad(baseAd: v_2, adError: b2_2) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        error.toString()
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    override fun onAdFailedToPlay(baseAd: v_2, adError: b2_2) {
        VungleMediationAdapter.getAdError(adError).toString()
    }

    override fun onAdImpression(baseAd: v_2) {
    }

    override fun onAdLeftApplication(baseAd: v_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: v_2) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(baseAd: v_2) {
    }

    override fun onPostMessage(
        view: WebView?,
        message: InvocationHandler?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler?
    ) {
        // Each incoming port handler is wrapped in a MessagePort so the listener receives port
        // objects in the same order.
        val boundaryMessage = Utils.castToBoundary(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports: Array<InvocationHandler> = boundaryMessage.getPorts()
        val messagePorts = arrayOfNulls<MessagePort>(ports.size)
        for (index in ports.indices) {
            val portHandler = ports[index]
            val port = MessagePort()
            port.boundary = Utils.castToBoundary(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            messagePorts[index] = port
        }
        val webMessage: WebMessageData?
        if (InternalFeature.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            val payload = Utils.castToBoundary(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryMessage.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface
            val type = payload.getType()
            webMessage = if (type != 0) {
                if (type != 1) {
                    null
                } else {
                    WebMessageData(payload.getAsArrayBuffer(), messagePorts)
                }
            } else {
                WebMessageData(payload.getAsString(), messagePorts)
            }
        } else {
            // Older WebViews only expose string data through getData.
            webMessage = WebMessageData(boundaryMessage.getData(), messagePorts)
        }
        if (webMessage != null) {
            val proxy: IsomorphicObjectBoundaryInterface = Utils.castToBoundary(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer returns the peer already attached to this boundary proxy, or creates
            // one, so repeated messages on the same proxy share a ReplyProxy.
            val peer = proxy.getOrCreatePeer(ep(proxy, 5)) as ReplyProxy
            (target as WebMessageListener).onPostMessage(view, webMessage, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * Moves the pager forward by one page with smooth scrolling, but only when pagerView.s is
     * true. It reports the command as handled either way.
     */
    override fun perform(view: View): Boolean {
        val pager = view as o_2
        val accessibility = target as PagerAccessibility
        val nextItem = pager.getCurrentItem() + 1
        val pagerView = accessibility.pagerView as o_2
        if (pagerView.s) {
            pagerView.e(nextItem, true)
        }
        return true
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi31.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi31.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun shutdown() {
    }

    override fun start() {
    }

    /**
     * Passes 0 and 1 to updateDroppedBufferCounters, recording a single dropped frame per call.
     */
    override fun onFrameDropped() {
        (target as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    /**
     * With no settings, the task completes at once with null. Otherwise it completes when both
     * pending-event logging and report sending finish, and fails if either fails. Reports are sent
     * on the worker's executor.
     */
    override fun then(variant: AppSettings?): Task<Void?> {
        val controller = (target as ReportTask).controller
        if (variant == null) {
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(
            ReportController.logPendingEvents(controller),
            controller.coordinator.sendReports(null, controller.worker.executor)
        )
    }

    /**
     * Decides whether a failed manifest load is retried, reports the error, and returns the action
     * to the loader.
     */
    override fun onLoadError(loadable: Loadable, error: IOException, errorCount: Int): LoadErrorAction {
        var cause: Throwable? = error
        val manifestLoadable = loadable as ParsingLoadable
        val source = target as DashSource
        val idSource = LoadEvent.idSource
        val loadTaskId = manifestLoadable.loadTaskId
        val uri = manifestLoadable.dataSource.lastOpenedUri
        val loadEvent = LoadEvent()
        val dataType = manifestLoadable.type
        source.loadErrorHandlingPolicy.javaClass
        var retryDelayMs = -9223372036854775807L
        // Parsing, missing-file, cleartext and unexpected-loader errors are never retried;
        // retryDelayMs keeps its sentinel value.
        if (error !is ParsingException && error !is FileNotFoundException && error !is CleartextNotPermittedException &&
            error !is UnexpectedLoaderException) {
            val baseCode = SourceException.baseCode
            // No retry when a read past the end of the resource caused the error.
            while (true) {
                if (cause == null) {
                    // Reaching the end of the cause chain means no blocking cause was found. The
                    // delay grows by one second per error, capped at 5000 ms: errorCount 1 gives 0
                    // ms and 3 gives 2000 ms.
                    retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
                    break
                }
                if (cause is SourceException && cause.reason == 2008) {
                    break
                }
                cause = cause.cause
            }
        }
        // The sentinel delay maps to a fatal no-retry action; any other delay becomes a retry
        // after that many milliseconds.
        val action = if (retryDelayMs == -9223372036854775807L) LoadScheduler.DONT_RETRY_FATAL else LoadErrorAction(0, retryDelayMs, false)
        val actionType = action.type
        // Only actions of type 0 or 1 count as not canceled. The retry action built above has type
        // 0, so it is reported as not canceled.
        val wasCanceled = !(actionType == 0 || actionType == 1)
        source.manifestEventDispatcher.loadError(
            loadEvent, dataType, -1, null, 0, null,
            -9223372036854775807L, -9223372036854775807L, error, wasCanceled
        )
        return action
    }

    fun addHeader(name: String, value: String) {
        // Name and value are validated before storage; parseHeader skips this and appends raw
        // text.
        Utils.checkName(name)
        Utils.checkValue(value, name)
        appendHeader(name, value)
    }

    /** Splits a raw "name:value" line; a leading ':' or no separator yields an empty name. */
    fun parseHeader(line: String) {
        // The search starts at index 1, so a leading colon is kept in the name. For example,
        // ":path:/x" yields name ":path" and value "/x".
        val index = line.indexOf(':', 1)
        if (index != -1) {
            val name = line.substring(0, index)
            val value = line.substring(index + 1)
            appendHeader(name, value)
            return
        }
        // The line must be non-empty, since its first character is read here.
        if (line[0] == ':') {
            appendHeader("", line.substring(1))
            return
        }
        // A line with no colon becomes a value with an empty name.
        appendHeader("", line)
    }

    fun appendHeader(name: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val namesAndValues = target as ArrayList<String>
        namesAndValues.add(name)
        // Only the value is trimmed; the name is stored as given, so lookups must match its exact
        // spelling apart from case.
        namesAndValues.add(value.trim())
    }

    fun adjustCorner(corner: Corner): Corner {
        // Relative corners are returned unchanged; any other corner is wrapped so that it is
        // offset by the negated inset.
        if (corner is RelativeCorner) {
            return corner
        }
        return AdjustedCorner(-(target as ShapeModel).getInset(), corner)
    }

    fun buildHeaders(): HeaderList {
        @Suppress("UNCHECKED_CAST")
        return HeaderList((target as ArrayList<String>).toTypedArray())
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        (target as n0_2).q(menu)
    }

    companion object {
        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and above, the distance comes from the d_2.b helper; older devices
                // always report 0.
                return androidx.core.widget.d_2.b(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // On API 31 and above, the helper's result is returned. Below that, c_2.a is still
            // called, but the method returns deltaDistance unchanged.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) androidx.core.widget.d_2.c(edgeEffect, deltaDistance, displacement) else {
                val result = deltaDistance
                androidx.core.widget.c_2.a(edgeEffect, deltaDistance, displacement)
                result
            }
        }

        /** Creates the initial target for the handler kinds built from a kind alone. */
        private fun initialTarget(kind: Int): Any? {
            // Every kind not listed, including kind 2 and kind 22, gets a ConcurrentHashMap with
            // capacity 16. That is the map shape getCached expects.
            return when (kind) {
                10 -> com.applovin.impl.sdk.z_2(21)
                // The ArrayList built for kind 11 is the name/value list the header methods cast
                // target to.
                11 -> ArrayList<Any?>(20)
                14 -> LinkedHashSet<Any?>()
                // Kind 15 starts with a null target, so a method that casts it must not run until
                // target is assigned.
                15 -> null
                17 -> AtomicBoolean(false)
                18 -> CopyOnWriteArrayList<Any?>()
                else -> ConcurrentHashMap<Any, Any>(16)
            }
        }

        private fun createInsetsHelper(view: View): Any {
            // From API 30, InsetsHelper is used and its view field is set explicitly; older
            // devices get LegacyInsetsHelper. Both helpers receive 22.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val helper = InsetsHelper(view, 22)
                helper.view = view
                return helper
            }
            return LegacyInsetsHelper(view, 22)
        }
    }
}
