/*
 * Premium offer screen. The purchase button opens a dialog with home and enterprise options
 * labelled with prices from Catalog, and a PremiumPlanListener holding the dialog, its hidden
 * cancel button and both SKUs reacts to the choice. startPurchase and the restore button call the
 * Caltalia SDK through ResultCallback wrappers. onPurchaseResult and onRestoreResult close the
 * screen on success. premiumType is static and shared by purchase, restore and price lookups.
 */
package com.belromex.activity.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.emoji2.text.o_2;

import com.caltalia.sdk.Caltalia;
import com.belromex.activity.R;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import checkout.CardHolder;

import billing.Registry;
import billing.Session;

import app.background.ActionRunnable;
import app.handlers.ActivityDialogListener;
import app.handlers.BackPressCallback;
import app.handlers.ConfirmDialogListener;
import app.handlers.PremiumPlanListener;
import app.handlers.ThemedActivity;
import app.prefs.Prefs;
import app.util.AppHelpers;
import app.util.DialogsAndThreads;
import callbacks.ResultCallback;
import config.Store;
import restore.RestoreAction;
import catalog.Catalog;
import util.TextBuilders;

public class PremiumActivity extends ThemedActivity implements View.OnClickListener {
	/**
	 * Starts at 0, the int default. startPurchase and restore replace 0 with 3 before
	 * TextBuilders.typeCheck, while the purchase dialog passes it to Catalog.lookup unchanged.
	 */
	public static int premiumType;
	public static Session billingState;
	/** The billing helper of the running MainActivity; dropped in its onDestroy. */
	public static billing.BillingHelper billingHelper;
	/**
	 * Instance field, unlike the static flag of the same name in PermissionsActivity; here it only
	 * decides whether the next button logs an onboarding event.
	 */
	public boolean fromOnboarding = false;
	public Button purchaseButton;
	public Button restoreButton;
	public Button nextButton;
	public Button closeButton;
	
	/**
	 * On success it logs, thanks the user and finishes. On failure it shows a non-cancelable
	 * dialog with the failure text plus "Message: " and errMsg, or "N/A" when errMsg is null or
	 * empty; "timeout" gives a last line of "Message: timeout". The positive button hands
	 * skuDetails to ActivityDialogListener, and the neutral button has no listener, so it only
	 * dismisses. Nothing is shown when canShowUi rejects the activity.
	 */
	public static void onPurchaseResult(PremiumActivity activity, boolean isSuccess,
								 String skuDetails, String errMsg) {
		if (isSuccess) {
			AppHelpers.logEvent("app_purchase");
			AppHelpers.toast(activity.getString(R.string.app_thanks));
			activity.finish();
		} else {
			String error = !TextUtils.isEmpty(errMsg) ? "Message: " + errMsg : "N/A";
			if (!AppHelpers.canShowUi(activity)) {
				return;
			}
			DialogsAndThreads dialogBuilder = new DialogsAndThreads(activity);
			AlertController.AlertParams params = (AlertController.AlertParams) dialogBuilder.contents;
			params.mTitle = activity.getString(R.string.app_name);
			params.mCancelable = false;
			params.mMessage = activity.getString(R.string.app_premium_fail)
					+ "\n" + error;
			dialogBuilder.setPositiveButton(AppHelpers.boldButton(activity.getString(R.string.app_yes)),
					new ActivityDialogListener(activity, skuDetails, 0));
			params.mNeutralButtonText = activity.getString(R.string.app_cancel);
			AlertDialog dialog = dialogBuilder.create();
			dialog.show();
		}
	}
	
	/**
	 * Failure toasts the fail text, with errMsg on a new line when present. Success closes the
	 * screen only if hasPremiumAccess() then reports access; otherwise nothing visible happens.
	 * All feedback, toasts included, is skipped when canShowUi is false.
	 */
	public static void onRestoreResult(PremiumActivity activity,
								boolean isSuccess,
								String errMsg) {
		if (!AppHelpers.canShowUi(activity)) {
			return;
		}
		if (!isSuccess) {
			String msg = activity.getString(R.string.app_premium_fail);
			if (!TextUtils.isEmpty(errMsg)) {
				msg += "\n" + errMsg;
			}
			AppHelpers.toast(msg);
		} else {
			if (hasPremiumAccess()) {
				AppHelpers.logEvent("app_restore");
				AppHelpers.toast(activity.getString(R.string.app_thanks));
				activity.finish();
			}
		}
	}
	
	/**
	 * Nothing is bought when typeCheck returns 1. Otherwise the SDK purchase flow starts for the
	 * SKU, and its result is handled through a CardHolder built for this activity and SKU and
	 * wrapped in a ResultCallback.
	 */
	public static void startPurchase(PremiumActivity activity, String sku) {
		if (premiumType == 0) {
			premiumType = 3;
		}
		if (TextBuilders.typeCheck(premiumType) == 1) {
			return;
		}
		CardHolder productQuery = new CardHolder(23, activity, sku, false);
		ConcurrentHashMap attachment = Registry.map;
		Caltalia.INSTANCE.purchase(activity, sku, null, null,
				null, false, new ResultCallback(productQuery, 10));
	}
	
	/**
	 * Any one source is enough: the "def_oo" pref, Caltalia premium access or the "rus" pref.
	 */
	public static boolean hasPremiumAccess() {
		boolean hasRus = Prefs.get("rus");
		ConcurrentHashMap attachment = Registry.map;
		boolean hasOneTime = Prefs.get("def_oo");
		boolean hasPremium = Caltalia.INSTANCE.hasPremiumAccess();
		return hasOneTime || hasPremium || hasRus;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.premium);
		AppHelpers.applyInsets(this, this.findViewById(R.id.root_layout), true);
		BackPressCallback backPressedCallback = new BackPressCallback(true, 2);
		this.getOnBackPressedDispatcher().a(this, backPressedCallback);
		this.purchaseButton = this.findViewById(R.id.button_premium);
		this.purchaseButton.setOnClickListener(this);
		this.restoreButton = this.findViewById(R.id.button_premium_restore);
		this.restoreButton.setPaintFlags(this.restoreButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		this.restoreButton.setOnClickListener(this);
		this.closeButton = this.findViewById(R.id.button_premium_close);
		this.closeButton.setPaintFlags(this.closeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		this.closeButton.setOnClickListener(this);
		this.nextButton = this.findViewById(R.id.button_premium_next);
		this.nextButton.setOnClickListener(this);
		// Whenever getIntent() is non-null, the next button is hidden and restore and close are
		// shown, whether or not the screen came from onboarding.
		Intent intent = this.getIntent();
		if (intent != null) {
			this.fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
			if (this.fromOnboarding) {
				AppHelpers.logEvent("app_board4_premium_show");
			}
			this.nextButton.setVisibility(View.GONE);
			this.restoreButton.setVisibility(View.VISIBLE);
			this.closeButton.setVisibility(View.VISIBLE);
		}
		// The delay is random between 500 and 1999 ms, since nextInt(1500) yields 0 to 1499.
		DialogsAndThreads.runDelayed(new o_2(8),
				new Random().nextInt(1500)
						+ 500);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		AppHelpers.hideActionBar(this);
		DialogsAndThreads.runInBackground(new ActionRunnable(this, 27));
	}
	
	@Override
	public void onClick(View view) {
		if (view == this.purchaseButton) {
			this.purchaseButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
			AppHelpers.logEvent("app_get_premium");
			if (AppHelpers.canShowUi(this)) {
				DialogsAndThreads dialogBuilder = new DialogsAndThreads(this);
				AlertController.AlertParams params = (AlertController.AlertParams) dialogBuilder.contents;
				params.mTitle = this.getString(R.string.app_premium_get);
				View typeView = View.inflate(this, R.layout.premium_type_view, null);
				RadioGroup radioGroup = typeView.findViewById(R.id.premium_type_radio_group);
				RadioButton radioHome = typeView.findViewById(R.id.premium_radio_home);
				RadioButton radioCorp = typeView.findViewById(R.id.premium_radio_enterprise);
				String queryHome = Store.homeSku;
				String queryCorp = Store.corpSku;
				// An empty or null price leaves the label as the plain type name; otherwise the
				// price goes on a second line under it.
				String homePrice = (String) Catalog.lookup(premiumType, queryHome).text;
				String textHome = this.getString(R.string.app_premium_type_home);
				if (!TextUtils.isEmpty(homePrice)) {
					textHome = this.getString(R.string.app_premium_type_home)
							+ "\n" + homePrice;
				}
				radioHome.setText(textHome);
				String corpPrice = (String) Catalog.lookup(premiumType, queryCorp).text;
				String textCorp = this.getString(R.string.app_premium_type_corp);
				if (!TextUtils.isEmpty(corpPrice)) {
					textCorp = this.getString(R.string.app_premium_type_corp)
							+ "\n" + corpPrice;
				}
				radioCorp.setText(textCorp);
				params.mView = typeView;
				params.mCancelable = false;
				params.mNegativeButtonText = this.getString(R.string.app_cancel);
				// With no listener, tapping the negative button only dismisses the dialog.
				params.mNegativeButtonListener = null;
				AlertDialog dialog = dialogBuilder.create();
				dialog.show();
				// The button exists only after show(), so it is fetched afterwards. INVISIBLE
				// hides it but keeps its space, and PremiumPlanListener gets it together with the
				// dialog and both SKUs.
				Button dialogButton = dialog.mAlert.mButtonNegative;
				dialogButton.setVisibility(View.INVISIBLE);
				PremiumPlanListener changeListener = new PremiumPlanListener(this, dialogButton,
						queryHome, dialog, queryCorp);
				radioGroup.setOnCheckedChangeListener(changeListener);
			}
			// The pref is set even when canShowUi blocked the dialog.
			Prefs.put("offerPremium", true);
		}
		if (view == this.nextButton) {
			if (this.fromOnboarding) {
				AppHelpers.logEvent("app_board4_premium");
			}
			this.finish();
		}
		if (view == this.closeButton) {
			// With Store.oneTime, closing asks first. The negative button, labelled yes, runs
			// ConfirmDialogListener, and the bold positive button only dismisses. Without oneTime
			// the screen closes at once.
			if (Store.oneTime) {
				DialogsAndThreads dialogBuilder = new DialogsAndThreads(this);
				AlertController.AlertParams params = (AlertController.AlertParams) dialogBuilder.contents;
				params.mTitle = this.getString(R.string.app_one_title);
				params.mMessage = this.getString(R.string.app_one_message);
				params.mCancelable = false;
				params.mNegativeButtonText = this.getString(R.string.app_yes);
				params.mNegativeButtonListener = new ConfirmDialogListener(this, 1);
				dialogBuilder.setPositiveButton(AppHelpers.boldButton(this.getString(R.string.app_one_no)), null);
				AlertDialog dialog = dialogBuilder.create();
				dialog.show();
			} else {
				this.finish();
			}
		}
		if (view == this.restoreButton) {
			// The wait toast appears before typeCheck, so it shows even when a result of 1 blocks
			// the restore.
			AppHelpers.toast(this.getString(R.string.app_please_wait));
			if (PremiumActivity.premiumType == 0) {
				PremiumActivity.premiumType = 3;
			}
			if (TextBuilders.typeCheck(PremiumActivity.premiumType) != 1) {
				RestoreAction restore = new RestoreAction(this, 25);
				ConcurrentHashMap attachment = Registry.map;
				// The RestoreAction wrapped in a ResultCallback receives the restore outcome.
				Caltalia.INSTANCE.restorePurchases(new ResultCallback(restore, 9));
			}
		}
	}
}
