package com.belromex.activity;

import androidx.lifecycle.f_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.v_2;

import com.belromex.autodafe.AutodafeApp;

public class App extends AutodafeApp {

	public static boolean fromBackground = false;

	@Override
	public final void onCreate() {
		super.onCreate();
		// Runs after super.onCreate, so the base application setup is done before the native
		// library loads.
		AutodafeApp.loadNativeLibrary(this);
		i0_2.j.g.addObserver(new f_2() {
			@Override
			public void h(v_2 owner) {
				// Sets the flag that AdManager reads and clears when deciding whether to show an
				// app-open ad.
				fromBackground = true;
			}

			@Override
			public void o(v_2 owner) {
				if (!fromBackground) {}
			}
		});
	}
}
