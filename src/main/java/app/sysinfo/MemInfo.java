/*
 * Takes a snapshot of available and total memory from an ActivityManager, along with the free
 * share as a percentage.
 */
package app.sysinfo;

import android.app.ActivityManager;

public final class MemInfo {
	public final long free;
	public final long total;
	public final float freePercent;
	
	public MemInfo(ActivityManager alc){
		if (alc != null) {
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			alc.getMemoryInfo(info);
			free = info.availMem;
			total = info.totalMem;
			// This is the percentage of total that is free: 2,000,000,000 free of 8,000,000,000
			// gives 2e9 / 8e7 = 25.0. A total of 0 makes this float division NaN or infinite.
			freePercent = free/(total/100.f);
		}else {
			free = 0;
			total = 0;
			freePercent = 0;
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MemInfo");
		sb.append("\n");
		sb.append("Free: ").append(free);
		sb.append("\n");
		sb.append("Total: ").append(total);
		sb.append("\n");
		sb.append("Free %: ").append(freePercent);
		return sb.toString();
	}
}
