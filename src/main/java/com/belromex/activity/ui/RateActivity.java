/*
 * Wires the rating screen's two buttons and reads the onboarding flag once in onCreate. Each
 * resume runs RateOfferTask mode 0 on the shared background pool. The rate button runs mode 1
 * directly on the UI thread and then moves on at once. The feedback button builds its dialog by
 * filling the AlertParams held by DialogsAndThreads' dialog form.
 */
package com.belromex.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import com.belromex.activity.R;

import app.handlers.ActivityDialogListener;
import app.handlers.RateOfferTask;
import app.handlers.ThemedActivity;
import app.util.AppHelpers;
import app.util.DialogsAndThreads;

/**
 * Rating step: reached from onboarding (extra "from_onboarding") or from the main menu. Rate offers
 * the store rating (RateOfferTask mode 1); feedback asks for a review in a dialog
 * (ActivityDialogListener mode 1). Both go on with openNextScreen.
 */
public class RateActivity extends ThemedActivity implements View.OnClickListener {
	public boolean fromOnboarding = false;
	public Button rateButton;
	public Button feedbackButton;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rate);
		// withTop is true because onResume hides the action bar, so the root must pad past the
		// status bar itself.
		AppHelpers.applyInsets(this, this.findViewById(R.id.root_layout), true);
		this.rateButton = this.findViewById(R.id.button_rate_yes);
		this.rateButton.setOnClickListener(this);
		this.feedbackButton = this.findViewById(R.id.button_rate_no);
		this.feedbackButton.setOnClickListener(this);
		Intent intent = this.getIntent();
		if (intent != null) {
			this.fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		AppHelpers.hideActionBar(this);
		// This runs on every return to the screen, not only after creation.
		DialogsAndThreads.runInBackground(new RateOfferTask(this, 0));
	}
	
	/** From onboarding the permissions step follows; otherwise the screen just closes. */
	public final void openNextScreen() {
		if (this.fromOnboarding) {
			Intent intent = new Intent(this, PermissionsActivity.class);
			intent.putExtra("from_onboarding", true);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
		}
		// Finishing in both branches keeps this screen off the back stack either way.
		this.finish();
	}
	
	@Override
	public void onClick(View view) {
		if (view == this.rateButton) {
			new RateOfferTask(this, 1).run();
			this.openNextScreen();
		}
		if (view == this.feedbackButton) {
			// This check skips the dialog when the activity is finishing or destroyed.
			if (AppHelpers.canShowUi(this)) {
				DialogsAndThreads dialogBuilder = new DialogsAndThreads(this);
				// The Context constructor stores AlertParams in contents, so this cast holds;
				// title and view have no builder setters and are set here directly.
				AlertController.AlertParams params = (AlertController.AlertParams) dialogBuilder.contents;
				params.mTitle = this.getString(R.string.app_name);
				EditText reviewInput = new EditText(this);
				params.mView = reviewInput;
				dialogBuilder.setPositiveButton(this.getString(R.string.app_yes), new ActivityDialogListener(this, reviewInput, 1));
				dialogBuilder.create().show();
			}
		}
	}
}
