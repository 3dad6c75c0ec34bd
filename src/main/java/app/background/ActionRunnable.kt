/*
 * Runs one of many small jobs, picked in run() by the integer kind, after casting target to the
 * type that branch expects; a mismatched kind and target pair fails with ClassCastException at the
 * first cast. Some branches build a new ActionRunnable around this one (1 posts 0; 20, 22, 25 and
 * 27 post 19, 21, 24 and 26), so the inner branch reaches the original object through
 * target.target. Branch 4 reposts itself every animation frame, branch 9 drains a queue and
 * resubmits itself after a failure, and branch 10 relies on collectInvalidatedIds, which casts the
 * same target.
 */
package app.background

import ab.d_2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.webkit.WebView

import androidx.appcompat.app.u0_2
import androidx.appcompat.app.x0
import androidx.appcompat.widget.d2_2
import androidx.core.widget.e_2
import androidx.emoji2.text.r_2
import androidx.lifecycle.c0_2
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.n_2

import com.belromex.activity.extensions.AdManager
import com.belromex.activity.ui.AppInfoActivity
import com.belromex.activity.ui.BoardActivity
import com.belromex.activity.ui.PermissionsActivity
import com.belromex.activity.ui.PremiumActivity
import com.belromex.autodafe.AutodafeBridge
import com.belromex.xshell.ui.XShellInputView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.BaseAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mobile.ads.banner.BannerAdView

import g5.i

import gf.c_2

import i4.f_2
import i4.j

import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.logging.Level

import m.k_2

import q8.g0_2

import w0.h_2

/**
 * Runs the small task selected by [kind] against [target].
 */
@Suppress("unused")
class ActionRunnable : Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 28 falls to the else branch, which
     * expects a ViewPager.
     */
    val kind: Int
    /**
     * Nothing checks its runtime type against kind; the branch chosen by kind decides what it must
     * be.
     */
    val target: Any?

    constructor(holder: d_2) {
        // Kind 2 is fixed here, so run() will call destroy() on holder.f, which therefore must be
        // a WebView.
        kind = 2
        this.target = holder.f
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only valid when target is an f_2 and is called only from branch 10. Reads the first column
     * of every row flagged invalidated = 1 into a set, so duplicates collapse: rows with ids 3, 3,
     * 7 give {3, 7}.
     */
    fun collectInvalidatedIds(): HashSet<Int> {
        val hashSet = HashSet<Int>()
        val query: Cursor = (target as f_2).c.g(r_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", false))
        try {
            while (query.moveToNext()) {
                hashSet.add(query.getInt(0))
            }
        } finally {
            // Closing in finally releases the cursor even when moveToNext or getInt throws.
            query.close()
        }
        // With no flagged rows, f.k() is skipped and the empty set is returned.
        if (hashSet.isNotEmpty()) {
            (target as f_2).f.k()
        }
        return hashSet
    }

    override fun run() {
        when (kind) {
            // Target is the kind 1 runnable, whose own target is the XShellInputView.
            // Configuration.keyboard 1 is KEYBOARD_NOKEYS, so the soft input is hidden only when
            // the device reports some keyboard type or none is known; flag 1 is
            // HIDE_IMPLICIT_ONLY.
            0 -> {
                val ctx = target as ActionRunnable
                if ((ctx.target as XShellInputView).resources.configuration.keyboard != 1) {
                    (ctx.target as XShellInputView).inputMethodManager.hideSoftInputFromWindow((ctx.target as XShellInputView).getWindowToken(), 1)
                    return
                }
                return
            }
            1 -> {
                // Blocks its thread, sleeping one second per pass for as long as active and
                // autoHideKeyboard both stay true, and posts a kind 0 job to the view's handler
                // each pass. InterruptedException is swallowed, so only clearing a flag ends the
                // loop, and it must not run on the handler's own thread.
                while ((target as XShellInputView).active && (target as XShellInputView).autoHideKeyboard) {
                    try {
                        Thread.sleep(1000L)
                    } catch (unused: InterruptedException) {
                    }
                    (target as XShellInputView).handler.post(ActionRunnable(this, 0))
                }
                return
            }
            2 -> {
                (target as WebView).destroy()
                return
            }
            3 -> {
                // Rebuilds panel 0's menu through the window callback. When the menu is a k_2, w()
                // is called before the rebuild and v() in finally, so v() runs even if a callback
                // throws.
                val u0 = target as u0_2
                val callback: Window.Callback = u0.b
                val menu: Menu = u0.v()
                val menuBuilder = menu as? k_2
                menuBuilder?.w()
                try {
                    menu.clear()
                    // Short-circuit means onPreparePanel is skipped when onCreatePanelMenu returns
                    // false; either false leaves the menu cleared instead of half-built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder?.v()
                }
                return
            }
            // One autoscroll frame, done only while p is set. On the first frame (n set) the
            // scroller's e and f are stamped with the current time, g is reset to -1 and h to 0.5.
            4 -> {
                val listView: d2_2 = (target as e_2).d
                val scroller = (target as e_2).b
                if ((target as e_2).p) {
                    if ((target as e_2).n) {
                        (target as e_2).n = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = now
                        scroller.g = -1L
                        scroller.f = now
                        scroller.h = 0.5f
                    }
                    // Goes on while g is unset or the time is within g + i, and e() is true;
                    // otherwise p is cleared and no repost happens, which ends the frame loop.
                    if ((scroller.g <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) && (target as e_2).e()) {
                        // While o is set, a single synthetic event with action 3 (ACTION_CANCEL)
                        // at 0,0 is sent to listView, and the obtained event is recycled
                        // afterwards.
                        if ((target as e_2).o) {
                            (target as e_2).o = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0f, 0f, 0)
                            listView.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        // f stays 0 only if the first-frame stamping never ran.
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val a2 = scroller.a(currentAnimationTimeMillis)
                        val j2 = currentAnimationTimeMillis - scroller.f
                        scroller.f = currentAnimationTimeMillis
                        // Elapsed milliseconds times (4a - 4a²) times d. With a2 = 0.5, j2 = 16
                        // and d = 10, the factor is 1.0 and the scroll is 160 px; a2 of 0 or 1
                        // gives 0, and the peak is at 0.5.
                        val y = (j2 * (a2 * 4.0f + -4.0f * a2 * a2) * scroller.d).toInt()
                        (target as e_2).r.scrollListBy(y)
                        // Reposting the same instance keeps the state in target across frames.
                        listView.postOnAnimation(this)
                    } else {
                        (target as e_2).p = false
                    }
                }
                return
            }
            5 -> {
                // Takes the pending value and resets it to c0_2.k under liveData.a's lock, then
                // passes it to e() outside the lock. If several values arrive before this runs,
                // only the latest one is delivered.
                val liveData = target as c0_2
                val pending = synchronized(liveData.a) {
                    val value = liveData.f
                    liveData.f = c0_2.k
                    value
                }
                liveData.e(pending)
                return
            }
            6 -> {
                // Wraps source in a new request tied to dispatcher and appends it to dispatcher.d.
                // dispatcher.a() is called only when dispatcher.e is null; otherwise the request
                // just waits in the deque.
                val source: g0_2 = (target as cb.a_2).e
                val dispatcher = source.c as x0
                val request: db.a_2 = db.b_2(source)
                request.a = dispatcher
                (dispatcher.d as ArrayDeque<db.a_2>).add(request)
                if (dispatcher.e == null) {
                    dispatcher.a()
                    return
                }
                return
            }
            7 -> {
                // jumpDrawablesToCurrentState right after the programmatic click makes the view's
                // drawables show their new state at once instead of animating to it.
                val appCompatButton: View = (target as TextInputLayout).d.h
                appCompatButton.performClick()
                appCompatButton.jumpDrawablesToCurrentState()
                return
            }
            8 -> {
                // Clears c first. If the drag helper exists and its g() is true, b(b) is called
                // again; failing that, C(b) is called only when N equals 2, and in any other case
                // nothing happens.
                val stateSettler = target as e7.b_2
                stateSettler.c = false
                val bottomSheetBehavior = stateSettler.e as BottomSheetBehavior<*>
                val dragHelper: h_2? = bottomSheetBehavior.O
                if (dragHelper != null && dragHelper.g()) {
                    stateSettler.b(stateSettler.b)
                    return
                } else if (bottomSheetBehavior.N != 2) {
                    return
                } else {
                    bottomSheetBehavior.C(stateSettler.b)
                    return
                }
            }
            9 -> {
                // Pulls the next task from runner.c() while holding runner's monitor and returns
                // once it yields null. Timing is taken only when c_2.j logs FINE; otherwise
                // nanoTime is -1 and never read.
                while (true) {
                    val runner = target as c_2
                    val task = synchronized(runner) {
                        runner.c()
                    } ?: return
                    // A task without a queue throws NullPointerException here.
                    val queue = task.c!!
                    val loggable = c_2.j.isLoggable(Level.FINE)
                    val nanoTime: Long
                    if (loggable) {
                        nanoTime = System.nanoTime()
                        y8.b_2.a(task, queue, "starting")
                    } else {
                        nanoTime = -1L
                    }
                    try {
                        c_2.a(runner, task)
                    } catch (th: Throwable) {
                        try {
                            (runner.a.c as ThreadPoolExecutor).execute(this)
                            throw th
                        } finally {
                            if (loggable) {
                                y8.b_2.a(task, queue, "failed a run in " + y8.b_2.n(System.nanoTime() - nanoTime))
                            }
                        }
                    }
                    if (loggable) {
                        y8.b_2.a(task, queue, "finished run in " + y8.b_2.n(System.nanoTime() - nanoTime))
                    }
                }
            }
            10 -> {
                // Works under the read lock of tracker.c.h. It exits early when tracker.a() is
                // false or d was not true; compareAndSet also clears d, so one set of d yields one
                // refresh. It also skips refreshing when the database is already in a transaction.
                // Returns inside try still unlock through finally.
                val tracker = target as f_2
                val readLock: Lock = tracker.c.h.readLock()
                var hashSet: Set<Int>? = null
                try {
                    readLock.lock()
                    if (!tracker.a() || !tracker.d.compareAndSet(true, false)) {
                        return
                    }
                    if ((tracker.c.c.getWritableDatabase().c as SQLiteDatabase).inTransaction()) {
                        return
                    }
                    val database: j = tracker.c
                    // When database.f is set, the read runs inside its own transaction, which is
                    // marked successful only if collectInvalidatedIds returns normally.
                    if (!database.f) {
                        hashSet = collectInvalidatedIds()
                    } else {
                        val writableDatabase = database.c.getWritableDatabase()
                        writableDatabase.beginTransaction()
                        try {
                            hashSet = collectInvalidatedIds()
                            writableDatabase.setTransactionSuccessful()
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    }
                } catch (e3: SQLiteException) {
                } catch (e4: IllegalStateException) {
                } finally {
                    readLock.unlock()
                }
                if (hashSet != null && hashSet.isNotEmpty()) {
                    // Observers are called after the read lock is released but while tracker.h's
                    // monitor is held; each entry's value gets the same set.
                    synchronized(tracker.h) {
                        val iterator = tracker.h.iterator() as o.b_2
                        while (iterator.hasNext()) {
                            val observer = (iterator.next() as Map.Entry<*, *>).value as i4.e_2
                            observer.a(hashSet)
                        }
                    }
                }
                return
            }
            11 -> {
                // The delegate class name comes from the input data. An empty name, a null worker
                // from the factory or a missing work spec each complete e with androidx.work.j(),
                // and unmet constraints complete it with k_2().
                val ctx: ConstraintTrackingWorker = target as ConstraintTrackingWorker
                val string = ctx.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (TextUtils.isEmpty(string)) {
                    n_2.c().b()
                    ctx.e.h(androidx.work.j())
                } else {
                    ctx.f = ctx.workerFactory.a(ctx.applicationContext, string, ctx.b)
                    if (ctx.f == null) {
                        n_2.c().a()
                        ctx.e.h(androidx.work.j())
                    } else {
                        val workSpec: i? = y4.k_2.x0(ctx.applicationContext).e.n().j(ctx.id.toString())
                        if (workSpec == null) {
                            ctx.e.h(androidx.work.j())
                        } else {
                            val constraintTracker = c5.c_2(ctx.applicationContext, ctx.taskExecutor, ctx)
                            // The tracker is given only this worker's spec, and a(id) checks
                            // constraints for that same id.
                            constraintTracker.b(Collections.singletonList(workSpec))
                            if (!constraintTracker.a(ctx.id.toString())) {
                                n_2.c().a()
                                ctx.e.h(androidx.work.k_2())
                            } else {
                                n_2.c().a()
                                try {
                                    val listenableFuture: g8.d_2 = ctx.f.startWork()
                                    // Completion of the delegate's future is handled by the g8.c_2
                                    // listener on backgroundExecutor.
                                    listenableFuture.addListener(g8.c_2(8, ctx, listenableFuture, false), ctx.backgroundExecutor)
                                } catch (th6: Throwable) {
                                    n_2.c().a(th6)
                                    // If startWork throws, the result is chosen under ctx.c's
                                    // lock: k_2() when d is set, otherwise j().
                                    synchronized(ctx.c) {
                                        if (ctx.d) {
                                            n_2.c().a()
                                            ctx.e.h(androidx.work.k_2())
                                        } else {
                                            ctx.e.h(androidx.work.j())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
            12 -> {
                (target as m2.l_2).e()
                return
            }
            13 -> {
                // Branches 13 to 18 each take the AdManager from their listener and load the ad
                // only when canShowUi(activity) returns true.
                val adManager: AdManager = (target as app.ads.InterstitialLoadCallback).manager
                if (app.util.AppHelpers.canShowUi(adManager.activity)) {
                    AdManager.loadInterstitialAd(adManager)
                    return
                }
                return
            }
            14 -> {
                val adManager2: AdManager = (target as app.ads.AdLoadFailureListener).manager
                if (app.util.AppHelpers.canShowUi(adManager2.activity)) {
                    AdManager.loadYandexInterstitialAd(adManager2)
                    return
                }
                return
            }
            15 -> {
                val adManager3 = (target as app.ads.BannerAdListener).adManager
                if (app.util.AppHelpers.canShowUi(adManager3.activity)) {
                    // A null banner view is skipped; each call builds a fresh request.
                    val bannerView: BaseAdView? = adManager3.adView
                    if (bannerView != null) {
                        bannerView.loadAd(AdRequest.Builder().build())
                    }
                    return
                }
                return
            }
            16 -> {
                val adManager4 = (target as x4.i).c as AdManager
                if (app.util.AppHelpers.canShowUi(adManager4.activity)) {
                    val bannerView: BannerAdView? = adManager4.yandexBannerView
                    if (bannerView != null) {
                        bannerView.loadAd(com.yandex.mobile.ads.common.AdRequest.Builder().build())
                    }
                    return
                }
                return
            }
            17 -> {
                val adManager5: AdManager = (target as app.ads.RewardedLoadCallback).manager
                if (app.util.AppHelpers.canShowUi(adManager5.activity)) {
                    AdManager.loadRewardedAd(adManager5)
                    return
                }
                return
            }
            18 -> {
                val adManager6 = (target as h5.f_2).c as AdManager
                if (app.util.AppHelpers.canShowUi(adManager6.activity)) {
                    AdManager.loadYandexRewardedAd(adManager6)
                    return
                }
                return
            }
            19 -> {
                // Target is the kind 20 runnable, whose target is the AppInfoActivity passed to q.
                app.util.AppHelpers.q((target as ActionRunnable).target as AppInfoActivity)
                return
            }
            20 -> {
                // When either check is true, a kind 19 runnable wrapping this one is run through
                // runOnUi; otherwise AutodafeBridge.debug() is called. Branches 22, 25 and 27
                // follow the same pattern with kinds 21, 24 and 26.
                if (com.belromex.activity.Class.hasValidSignature() || com.belromex.activity.Class.isHooked()) {
                    app.util.DialogsAndThreads.runOnUi(target as AppInfoActivity, ActionRunnable(this, 19))
                    return
                } else {
                    AutodafeBridge.debug()
                    return
                }
            }
            21 -> {
                app.util.AppHelpers.q((target as ActionRunnable).target as BoardActivity)
                return
            }
            22 -> {
                if (com.belromex.activity.Class.hasValidSignature() || com.belromex.activity.Class.isHooked()) {
                    app.util.DialogsAndThreads.runOnUi(target as BoardActivity, ActionRunnable(this, 21))
                    return
                } else {
                    AutodafeBridge.debug()
                    return
                }
            }
            23 -> {
                // Kinds 23 and 28 call q on the task's activity directly, with no checks.
                app.util.AppHelpers.q((target as app.handlers.MainActivityInitTask).activity)
                return
            }
            24 -> {
                app.util.AppHelpers.q((target as ActionRunnable).target as PermissionsActivity)
                return
            }
            25 -> {
                if (com.belromex.activity.Class.hasValidSignature() || com.belromex.activity.Class.isHooked()) {
                    app.util.DialogsAndThreads.runOnUi(target as PermissionsActivity, ActionRunnable(this, 24))
                    return
                } else {
                    AutodafeBridge.debug()
                    return
                }
            }
            26 -> {
                app.util.AppHelpers.q((target as ActionRunnable).target as PremiumActivity)
                return
            }
            27 -> {
                if (com.belromex.activity.Class.hasValidSignature() || com.belromex.activity.Class.isHooked()) {
                    app.util.DialogsAndThreads.runOnUi(target as PremiumActivity, ActionRunnable(this, 26))
                    return
                } else {
                    AutodafeBridge.debug()
                    return
                }
            }
            28 -> {
                app.util.AppHelpers.q((target as app.handlers.RateOfferTask).activity)
                return
            }
            else -> {
                // Sets scroll state 0 (idle) before populate() runs.
                val viewPager = target as ViewPager
                viewPager.setScrollState(0)
                viewPager.populate()
                return
            }
        }
    }
}
