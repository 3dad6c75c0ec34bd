package com.belromex.autodafe;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The application base: remembers the running application for AutodafeBridge.instance() and
 * starts the process lifecycle tracking (androidx.lifecycle.ProcessLifecycleOwner) that App observes.
 */
public class AutodafeApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AutodafeBridge.app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AutodafeBridge.app = this;
        ProcessLifecycleOwner.init(this);
    }

    /**
     * The native part of this library is not part of this build and cannot be had, so it is left
     * out: nothing is loaded and the app runs on its Java code alone.
     */
    public static void loadNativeLibrary(Context context) {
    }
}
