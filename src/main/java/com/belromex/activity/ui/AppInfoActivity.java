/*
 * Shows details of one app passed in by the launching intent: a short text, a long text and, when
 * a package name is given, that package's icon from PackageManager. The share menu item joins the
 * app name with both displayed texts and offers them in a list dialog backed by
 * ActivityDialogListener. Each resume schedules an ActionRunnable on a background thread.
 */
package com.belromex.activity.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.belromex.activity.R;

import app.background.ActionRunnable;
import app.handlers.ActivityDialogListener;
import app.handlers.ThemedActivity;
import app.util.AppHelpers;
import app.util.DialogsAndThreads;

public class AppInfoActivity extends ThemedActivity {
	public ImageView iconView;
	public TextView baseInfoView;
	public TextView fullInfoView;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.app_info);
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		AppHelpers.applyInsets(this, this.findViewById(R.id.root_layout), false);
		this.baseInfoView = this.findViewById(R.id.app_base_info);
		this.fullInfoView = this.findViewById(R.id.app_full_info);
		this.iconView = this.findViewById(R.id.app_icon_info);
		
		Intent intent = this.getIntent();
		// With an intent, both texts are used as given, so a missing extra leaves that TextView
		// with null text; "N/A" is set only when getIntent() returns null.
		if (intent != null) {
			CharSequence baseInfo = intent.getCharSequenceExtra("extra_base_info");
			CharSequence fullInfo = intent.getCharSequenceExtra("extra_full_info");
			this.baseInfoView.setText(baseInfo);
			// getApplicationIcon throws for a package that is not installed. The catch swallows
			// it, the icon keeps its layout default, and the full text is still set after this
			// block.
			try {
				String pkg = intent.getStringExtra("extra_package");
				PackageManager pm = this.getPackageManager();
				if (pkg != null) {
					Drawable drawable = pm.getApplicationIcon(pkg);
					this.iconView.setImageDrawable(drawable);
				}
			} catch (Exception e) {
				// ignore
			}
			this.fullInfoView.setText(fullInfo);
			return;
		}
		this.baseInfoView.setText("N/A");
		this.fullInfoView.setText("N/A");
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.menu_info, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			this.finish();
			return true;
		} else if (id == R.id.action_info_share) {
			// The texts are read back from the views rather than the intent, so the shared text
			// matches the screen, including any "N/A".
			String infoText = this.getString(R.string.app_name) + "\n\n" +
					this.baseInfoView.getText().toString() + "\n\n" +
					this.fullInfoView.getText().toString();
			// canShowUi only gates the dialog; true is returned either way, so the item counts as
			// handled even when nothing is shown.
			if (AppHelpers.canShowUi(this)) {
				DialogsAndThreads dialogBuilder = new DialogsAndThreads(this);
				// The builder exposes its AlertParams through contents; the fields set here take
				// effect when create() runs.
				AlertController.AlertParams params = (AlertController.AlertParams) dialogBuilder.contents;
				params.mTitle = this.getString(R.string.app_menu);
				// The listener receives the combined text; the index picked from the
				// context_menu_share items reaches it on click.
				ActivityDialogListener listener = new ActivityDialogListener(this, infoText, 2);
				params.mItems = params.mContext.getResources().getTextArray(R.array.context_menu_share);
				params.mOnClickListener = listener;
				AlertDialog dialog = dialogBuilder.create();
				dialog.show();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		DialogsAndThreads.runInBackground(new ActionRunnable(this, 20));
	}
}
