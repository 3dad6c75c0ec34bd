package com.belromex.activity.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.belromex.activity.R;
import com.belromex.autodafe.AutodafeBridge;

import java.util.Calendar;

import app.handlers.ThemedActivity;
import app.util.AppHelpers;

public class About extends ThemedActivity implements View.OnClickListener {
	public Button githubButton;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			// Home-as-up is turned off, so the accept menu item and system back are the ways to
			// leave this screen.
			actionBar.setDisplayHomeAsUpEnabled(false);
		}
		this.setTitle(this.getString(R.string.app_name));
		AppHelpers.applyInsets(this, this.findViewById(R.id.root_layout), false);
		
		// vStr stays "N/A" if AutodafeBridge.patch() throws, because the catch leaves it
		// untouched; otherwise the fixed version and build numbers are joined with the patch
		// number.
		String vStr = "N/A";
		try {
			int patch = AutodafeBridge.patch();
			vStr = "v1.92\nBuild: 192, Patch: " + patch;
		} catch (Exception e) {
			// ignored
		}
		StringBuilder text = new StringBuilder(this.getString(R.string.app_name) + " " + vStr);
		text.append("\n\nDeveloped by Example Dev\nThanks: Jane Roe\n\n");
		// Masking uiMode with UI_MODE_TYPE_MASK keeps only the device-type bits, so the license,
		// EULA address and support mail are dropped only on television UI. The configuration comes
		// from AutodafeBridge.instance(), not from this activity.
		if ((AutodafeBridge.instance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
				!= Configuration.UI_MODE_TYPE_TELEVISION) {
			text.append(this.getString(R.string.app_license)).append("\n\n");
			text.append("https://vendor.example/eula").append("\n\n");
			text.append("support@vendor.example").append("\n\n");
		}
		text.append(this.getString(R.string.app_translation_help));
		// The end year is the device's calendar year when the screen is built, so the range moves
		// forward without a code change.
		Calendar calendar = Calendar.getInstance();
		text.append("\n\nExample Dev 2017 – " + calendar.get(Calendar.YEAR) + " ©");
		TextView tv = this.findViewById(R.id.text_about);
		tv.setText(text);
		
		// The field keeps the button so onClick can match the clicked view by identity.
		this.githubButton = this.findViewById(R.id.button_github);
		this.githubButton.setOnClickListener(this);
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.menu_about, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_about_accept) {
			this.finish();
			// Returning true marks the item as handled; every other item goes to the superclass.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onClick(View view) {
		if (view == this.githubButton) {
			AppHelpers.openUrl(this, "https://vendor.example/github");
		}
	}
}
