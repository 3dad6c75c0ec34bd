/*
 * Application class that, after base setup, loads the native library and registers a process
 * lifecycle observer; moving to the background sets the static fromBackground flag, which
 * AdManager.onStart reads and clears.
 */
package com.belromex.activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.belromex.autodafe.AutodafeApp;

public class App extends AutodafeApp {

	public static boolean fromBackground = false;

	@Override
	public final void onCreate() {
		super.onCreate();
		AutodafeApp.loadNativeLibrary(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
			@Override
			public void onStop(LifecycleOwner owner) {
				fromBackground = true;
			}

			@Override
			public void onStart(LifecycleOwner owner) {
				if (!fromBackground) {}
			}
		});
	}
}
