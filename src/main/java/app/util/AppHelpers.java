package app.util;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belromex.activity.R;
import com.belromex.autodafe.AutodafeBridge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.tasks.TaskRunnable;

/**
 * The app's static helpers (share, clipboard, toast, links, event log, insets, formatting, trace),
 * merged into one class. Its two instance methods are the overridable get/set pair of an animated
 * property (see app.motion.ViewPropertyAdapter).
 */
public class AppHelpers {
    private static final String TAG = "app_event";

    public AppHelpers() {
    }

    /** Reads the animated property of the target; subclasses give the real property. */
    public float getValue(Object target) {
        return 0f;
    }

    /** Writes the animated property of the target; subclasses give the real property. */
    public void setValue(Object target, float value) {
    }

    // ---- trace ----

    /** Whether system tracing is on. */
    public static boolean isTracing() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }

    /** Opens a trace section (closed by the caller with Trace.endSection()). */
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    // ---- events, messages ----

    /** Logs an app event by name (a local log only). */
    public static void logEvent(String event) {
        Log.d(TAG, event);
    }

    /** Shows a short toast with the application context, on the main thread. */
    public static void toast(final String text) {
        final Context context = AutodafeBridge.instance();
        if (context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Thanks the user once the rating screen's review was sent. */
    public static void thankForReview(Activity activity) {
        toast(activity.getString(R.string.app_thanks));
    }

    /** Reaction to a failed integrity check: the screen and its task are closed. */
    public static void q(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finishAffinity();
        }
    }

    /**
     * Whether the context can show UI now: an activity must be neither finishing nor destroyed;
     * any other context is accepted.
     */
    public static boolean canShowUi(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    // ---- share, clipboard, links ----

    /** Shares plain text through the system chooser under the given title. */
    public static void share(Activity activity, String text, String title) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            toast(activity.getString(R.string.app_error));
        }
    }

    /** Copies text to the clipboard and confirms with a toast. */
    public static void copyToClipboard(Activity activity, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), text));
            toast(activity.getString(R.string.app_ok));
        } catch (Exception e) {
            toast(activity.getString(R.string.app_error));
        }
    }

    /** Opens a URL in a browser; shows the error toast when nothing can open it. */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            toast(activity.getString(R.string.app_error));
        }
    }

    /** Opens the app's store page to rate it (the web page when no store app is present). */
    public static void openStorePage(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + pkg);
        }
    }

    // ---- window ----

    /**
     * Pads the root view by the system bar insets: the sides and the bottom always, the top too
     * when withTop is set (screens without an action bar).
     */
    public static void applyInsets(Activity activity, View root, final boolean withTop) {
        if (root == null) {
            return;
        }
        root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int left;
                int top;
                int right;
                int bottom;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
                    left = bars.left;
                    top = bars.top;
                    right = bars.right;
                    bottom = bars.bottom;
                } else {
                    left = insets.getSystemWindowInsetLeft();
                    top = insets.getSystemWindowInsetTop();
                    right = insets.getSystemWindowInsetRight();
                    bottom = insets.getSystemWindowInsetBottom();
                }
                v.setPadding(left, withTop ? top : 0, right, bottom);
                return insets;
            }
        });
        root.requestApplyInsets();
    }

    /** Onboarding screens show no action bar. */
    public static void hideActionBar(Activity activity) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }
    }

    /** Sets a text view's text on the UI thread. */
    public static void setTextOnUi(Activity activity, String text, AppCompatTextView view) {
        if (activity == null || view == null) {
            return;
        }
        activity.runOnUiThread(new TaskRunnable(20, view, text));
    }

    // ---- formatting ----

    /** A bold header text. */
    public static CharSequence bold(String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** A dialog button label in bold. */
    public static CharSequence boldButton(String text) {
        return bold(text);
    }

    /** A byte count in readable units, e.g. "1.50 GB". */
    public static String formatBytes(long bytes) {
        long abs = Math.abs(bytes);
        if (abs < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB", "PB", "EB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (Math.abs(value) >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /** A time in milliseconds since the epoch as a local date and time. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** String.format with a fixed (US) locale, so numbers read the same everywhere. */
    public static String formatUs(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** Rounds to two decimals. */
    public static float round2(float value) {
        return Math.round(value * 100f) / 100f;
    }

    /** The translucent fill colour drawn under a graph line of the given colour. */
    public static int fillColor(int color) {
        return Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color));
    }

    // ---- ids ----

    /** A new random id. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** The package that installed this app, or "N/A". */
    public static String installerPackage(Context context) {
        String installer = null;
        try {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = pm.getInstallSourceInfo(pkg);
                installer = info.getInstallingPackageName();
            } else {
                installer = pm.getInstallerPackageName(pkg);
            }
        } catch (Exception ignored) {
        }
        return installer != null ? installer : "N/A";
    }
}
