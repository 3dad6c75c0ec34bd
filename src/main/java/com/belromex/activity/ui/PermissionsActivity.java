/*
 * Onboarding step that asks for phone-state access and, below Android 13, storage read and write.
 * The next button calls hasRequiredPermissions, which either confirms that all are granted or
 * starts a request: a runtime prompt when the screen came from onboarding, otherwise the app's
 * settings page. Completion goes through finishOnboarding, reached from the close button, a full
 * grant check, or any result for request code 1011. finishOnboarding stores the "boarding" pref
 * and may open PremiumActivity. The static fromOnboarding flag carries state from onCreate to the
 * static check.
 */
package com.belromex.activity.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.emoji2.text.o_2;

import com.belromex.activity.R;

import compat.ContextCompat;
import core.ActivityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.Store;

import app.background.ActionRunnable;
import app.handlers.BackPressCallback;
import app.handlers.ThemedActivity;
import app.prefs.Prefs;
import app.util.AppHelpers;
import app.util.DialogsAndThreads;

public class PermissionsActivity extends ThemedActivity implements View.OnClickListener {
	/**
	 * Set to true on any result for request 1011, whatever the user chose in the prompt.
	 */
	public static boolean permissionGranted = false;
	/**
	 * Being static, its value outlives this instance; it is refreshed only when onCreate sees a
	 * non-null intent.
	 */
	public static boolean fromOnboarding = false;
	public Button nextButton;
	public Button closeButton;
	
	public static boolean hasRequiredPermissions(ThemedActivity activity) {
		List<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.READ_PHONE_STATE);
		// From API 33 (TIRAMISU) the storage permissions are not added, so only READ_PHONE_STATE
		// is checked.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		// Granted entries are skipped, and the first missing one returns false after starting a
		// request, so true means every listed permission is granted. For example, on API 30 with
		// phone state granted and write storage denied, the loop stops at write storage.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
				continue;
			}
			if (PermissionsActivity.fromOnboarding) {
				// The whole list is requested, including entries already granted; the answer
				// arrives in onRequestPermissionsResult with code 1011.
				ActivityHelper.requestPermissions(activity, permissions.toArray(new String[0]), 1011);
				return false;
			}
			// Outside onboarding the user is sent to this package's page in system settings; if
			// that cannot start, a toast reports it and false is still returned.
			try {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
				activity.startActivity(intent);
				String subject = activity.getString(R.string.app_perm_text);
				return false;
			} catch (Exception ignored) {
				AppHelpers.toast(activity.getString(R.string.app_error) + " Can't open app settings");
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Returns whether the usage-stats app op is MODE_ALLOWED for this app's uid and package. When
	 * it is not, the usage-access settings screen is opened as a side effect. A missing
	 * AppOpsManager or any exception also gives false.
	 */
	public static boolean hasUsageStatsAccess(Activity activity) {
		try {
			ApplicationInfo appInfo = activity.getApplicationInfo();
			AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
			if (appOps != null) {
				boolean granted = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
						appInfo.uid, appInfo.packageName) == AppOpsManager.MODE_ALLOWED;
				if (!granted) {
					try {
						Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
						// Above API 28 (P) the intent carries this package's URI so settings can
						// open on this app.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
							intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
						}
						activity.startActivity(intent);
						String subject = activity.getString(R.string.app_perm_text);
					} catch (Exception ignored) {
						AppHelpers.toast(activity.getString(R.string.app_error) + " Can't open tasks settings");
					}
				}
				return granted;
			}
		} catch (Exception ignored) {
			// ignore
		}
		return false;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.permissions);
		AppHelpers.applyInsets(this, this.findViewById(R.id.root_layout), true);
		this.closeButton = this.findViewById(R.id.button_perm_close);
		this.closeButton.setPaintFlags(this.closeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		this.closeButton.setOnClickListener(this);
		this.nextButton = this.findViewById(R.id.button_perm_next);
		this.nextButton.setOnClickListener(this);
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		if (dm.densityDpi < DisplayMetrics.DENSITY_MEDIUM) {
			ImageView imageView = this.findViewById(R.id.image_perm);
			imageView.setVisibility(View.GONE);
		}
		BackPressCallback backPressedCallback = new BackPressCallback(true, 1);
		this.getOnBackPressedDispatcher().a(this, backPressedCallback);
		Intent intent = this.getIntent();
		if (intent != null) {
			PermissionsActivity.fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
			if (PermissionsActivity.fromOnboarding) {
				AppHelpers.logEvent("app_board3_permissions_show");
			}
		}
		// The delay is random between 500 and 1499 ms, since nextInt(1000) yields 0 to 999.
		DialogsAndThreads.runDelayed(new o_2(6),
				new Random().nextInt(1000)
						+ 500);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		AppHelpers.hideActionBar(this);
		DialogsAndThreads.runInBackground(new ActionRunnable(this, 25));
	}
	
	public final void finishOnboarding() {
		// The pref is written first, so onboarding counts as done even when PremiumActivity is not
		// shown.
		Prefs.put("boarding", true);
		if (PermissionsActivity.fromOnboarding) {
			AppHelpers.logEvent("app_board3_permissions");
			// PremiumActivity opens only with the store enabled and no premium source found by
			// hasPremiumAccess().
			if (Store.enabled && !PremiumActivity.hasPremiumAccess()) {
				Intent intent = new Intent(this, PremiumActivity.class);
				intent.putExtra("from_onboarding", PermissionsActivity.fromOnboarding);
				this.startActivity(intent);
				this.overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
			}
		}
		// finish() runs on every path, so this screen leaves the back stack once onboarding ends.
		this.finish();
	}
	
	@Override
	public void onClick(View view) {
		if (view == this.closeButton) {
			this.finishOnboarding();
		}
		if (view == this.nextButton) {
			this.nextButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
			if (PermissionsActivity.hasRequiredPermissions(this)) {
				this.finishOnboarding();
			}
		}
	}
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] perm, int[] res) {
		super.onRequestPermissionsResult(requestCode, perm, res);
		switch (requestCode) {
			case 1011:
				permissionGranted = true;
				this.finishOnboarding();
				break;
			default:
				// Other request codes are ignored.
				break;
		}
	}
}
