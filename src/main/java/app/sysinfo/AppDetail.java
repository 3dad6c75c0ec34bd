/*
 * Collects details about one app from a running-process entry, a usage-stats record, or both, and
 * looks up package info, icon and label through the PackageManager. The constructor first uses the
 * process's package, falls back to the usage record's package name, then retries whatever is still
 * unset. Every lookup failure is swallowed and leaves that field at its default. describeApp and
 * describeUsage each build bold-labelled lines, and toString chooses between them.
 */
package app.sysinfo;

import android.app.usage.UsageStats;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.emoji2.text.r_2;

import app.process.ProcessEntry;
import app.util.AppHelpers;

import com.belromex.activity.R;
import com.belromex.autodafe.AutodafeBridge;

import java.util.Objects;

public final class AppDetail {
	public final ProcessEntry processEntry;
	public Drawable icon;
	public String label = "";
	public String packageName = "";
	public PackageInfo packageInfo;
	public final UsageStats usageStats;
	public int pid = -1;
	
	public AppDetail(ProcessEntry process, UsageStats usage){
		this.processEntry = process;
		if(process != null){
			pid = process.pid;
			packageName = process.packageName;
			try {
				final PackageManager pm = AutodafeBridge.instance().getPackageManager();
				// If this call throws, the icon and label are not tried in this block; the second
				// block below retries each one that is still unset.
				packageInfo = pm.getPackageInfo(packageName, 0);
				icon = pm.getApplicationIcon(packageName);
				ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
				// getApplicationLabel returns a CharSequence, so a result that is not a String
				// throws ClassCastException, which the catch absorbs and which leaves label empty.
				label = (String) pm.getApplicationLabel(app);
			} catch (Exception e) { }
		}
		usageStats = usage;
		if ((TextUtils.isEmpty(packageName) || packageName.equalsIgnoreCase("")) && usageStats != null)
			packageName = usageStats.getPackageName();
		// This second pass fills only fields that are still unset, so a process whose lookup
		// failed, or an entry built only from usage data, gets another try under the package name
		// known now.
		final PackageManager pm = AutodafeBridge.instance().getPackageManager();
		try {
			if (packageInfo == null) packageInfo = pm.getPackageInfo(packageName, 0);
			if (icon == null) icon = pm.getApplicationIcon(packageName);
			if (TextUtils.isEmpty(label) || label.equalsIgnoreCase("")) {
				ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
				label = (String) pm.getApplicationLabel(app);
			}
		} catch (Exception e) { }
	}
	
	public final SpannableStringBuilder describeApp(){
		String temp;
		final SpannableStringBuilder appInfo = new SpannableStringBuilder();
		temp = label;
		// Each section appears only when its value is non-empty. Only the sections after the first
		// start with a newline, so an empty label makes the text begin with a line break.
		if (!TextUtils.isEmpty(temp)) {
			appInfo.append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tpname)))
			.append(": ").append(temp);
		}
		temp = packageName;
		if (!TextUtils.isEmpty(temp)) {
			appInfo.append("\n").append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tpackage)))
			.append(": ").append(temp);
		}
		if (packageInfo != null) {
			temp = packageInfo.versionName;
			if (!TextUtils.isEmpty(temp)) {
				appInfo.append("\n").append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tpversion)))
				.append(": ").append(temp);
			}
			if (packageInfo.applicationInfo != null) {
				temp = packageInfo.applicationInfo.processName;
				if (!TextUtils.isEmpty(temp)){
					appInfo.append("\n").append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tprocess)))
					.append(": ").append(temp);
				}
				appInfo.append("\n").append(AppHelpers.bold("UID"))
				.append(": ").append(Integer.toString(packageInfo.applicationInfo.uid));
			}
		}
		if (processEntry != null) {
			appInfo.append("\n").append(AppHelpers.bold("PID"))
			.append(": ").append(Integer.toString(pid));
			r_2 status = processEntry.status;
			if (status != null) {
				// Takes the UID from the process status only when package info has not already
				// written a UID line.
				if (!appInfo.toString().contains("UID")) {
					int uid = -1;
					try {
						// Keeps the first whitespace-separated token of the Uid status text; for
						// example, "10123 10123 10123 10123" gives 10123. A null result or a bad
						// number leaves -1.
						uid = Integer.parseInt(Objects.requireNonNull(status.c("Uid")).split("\\s+")[0]);
					} catch (Exception e) { }
					appInfo.append("\n")
					.append(AppHelpers.bold("UID")).append(": ").append(Integer.toString(uid));
				}
				int statusValue = -1;
				try {
					statusValue = Integer.parseInt(Objects.requireNonNull(status.c("Gid")).split("\\s+")[0]);
				} catch (Exception e) { }
				// The GID line is written even when parsing failed, in which case it shows -1.
				appInfo.append("\n")
				.append(AppHelpers.bold("GID")).append(": ").append(Integer.toString(statusValue));
			}
		}
		return appInfo;
	}
	
	public final SpannableStringBuilder describeUsage() {
		String temp;
		final SpannableStringBuilder appInfo = new SpannableStringBuilder();
		if (usageStats != null) {
			temp = AppHelpers.formatTime(usageStats.getFirstTimeStamp());
			appInfo.append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tfirst)))
			.append(": ").append(temp);
			
			temp = AppHelpers.formatTime(usageStats.getLastTimeStamp());
			appInfo.append("\n").append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tlast)))
			.append(": ").append(temp);
			
			temp = AppHelpers.formatTime(usageStats.getLastTimeUsed());
			appInfo.append("\n").append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tused)))
			.append(": ").append(temp);
			
			// Foreground time is in milliseconds and formatElapsedTime takes seconds: 3723000 ms
			// becomes 3723 s, shown as 1:02:03.
			appInfo.append("\n").append(AppHelpers.bold(AutodafeBridge.instance().getString(R.string.app_tforeground)))
			.append(": ").append(DateUtils.formatElapsedTime( usageStats.getTotalTimeInForeground() / 1000));
		}
		return appInfo;
	}
	
	@Override
    public String toString() {
		// describeApp is used only when describeUsage throws. A null usageStats does not throw, so
		// in that case the result is an empty string.
		try {
			return describeUsage().toString();
		} catch (Exception e) {
			return describeApp().toString();
		}
    }
}
