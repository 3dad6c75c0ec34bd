/*
 * First onboarding step. It shows a continue button and an underlined EULA link, hides the
 * illustration on low-density screens and installs a BackPressCallback built with DEFAULT_VALUE.
 * Continuing opens RateActivity marked as coming from onboarding, logs the agree event and
 * finishes this screen so it leaves the back stack.
 */
package com.belromex.activity.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belromex.activity.R;

import app.background.ActionRunnable;
import app.handlers.BackPressCallback;
import app.handlers.ThemedActivity;
import app.util.AppHelpers;
import app.util.DialogsAndThreads;

public class BoardActivity extends ThemedActivity implements View.OnClickListener {
	/**
	 * Second argument to BackPressCallback; PermissionsActivity and PremiumActivity pass 1 and 2
	 * to the same constructor.
	 */
	public static final int DEFAULT_VALUE = 0;
	public Button nextButton;
	public Button eulaButton;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.boarding);
		AppHelpers.applyInsets(this, this.findViewById(R.id.root_layout), true);
		this.nextButton = this.findViewById(R.id.button_board_next);
		this.nextButton.setOnClickListener(this);
		this.eulaButton = this.findViewById(R.id.button_board_eula);
		this.eulaButton.setPaintFlags(this.eulaButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		this.eulaButton.setOnClickListener(this);
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// Below DENSITY_MEDIUM (160 dpi) the image is set to GONE, so it also gives up its layout
		// space.
		if (dm.densityDpi < DisplayMetrics.DENSITY_MEDIUM) {
			ImageView imageView = this.findViewById(R.id.image_board);
			imageView.setVisibility(View.GONE);
		}
		BackPressCallback backPressedCallback = new BackPressCallback(true, DEFAULT_VALUE);
		this.getOnBackPressedDispatcher().a(this, backPressedCallback);
		AppHelpers.logEvent("app_board1_agree_show");
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// The action bar is hidden on every resume, not only at creation.
		AppHelpers.hideActionBar(this);
		DialogsAndThreads.runInBackground(new ActionRunnable(this, 22));
	}
	
	@Override
	public void onClick(View view) {
		if (view == this.nextButton) {
			this.nextButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
			Intent intent = new Intent(this, RateActivity.class);
			// The next screen reads this flag; PermissionsActivity and PremiumActivity read the
			// same "from_onboarding" key.
			intent.putExtra("from_onboarding", true);
			this.startActivity(intent);
			// overridePendingTransition must come right after startActivity to apply to this
			// transition.
			this.overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
			AppHelpers.logEvent("app_board1_agree");
			this.finish();
		}
		if (view == this.eulaButton) {
			AppHelpers.openUrl(this, "https://vendor.example/eula");
		}
	}
}
