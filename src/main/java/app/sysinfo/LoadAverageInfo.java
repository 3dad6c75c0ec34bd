/*
 * Parses a single-space-separated load-average line into three averages, an active/total process
 * pair and a last PID.
 */
package app.sysinfo;

import app.util.AppHelpers;

public final class LoadAverageInfo {
	public float avgNow;
	public float avg5;
	public float avg15;
	public long activeProcesses;
	public long totalProcesses;
	public long lastPid;
	
	public LoadAverageInfo(String data){
		try {
			// For example, "0.52 0.48 0.40 2/345 6789" gives the three averages from the first
			// tokens after AppHelpers.round2, activeProcesses 2 and totalProcesses 345 from the
			// slash pair, and lastPid 6789.
			String[] lines = data.split(" ");
			this.avgNow = AppHelpers.round2(Float.parseFloat(lines[0]));
			this.avg5 = AppHelpers.round2(Float.parseFloat(lines[1]));
			this.avg15 = AppHelpers.round2(Float.parseFloat(lines[2]));
			String[] processes = lines[3].split("/");
			this.activeProcesses = Long.parseLong(processes[0]);
			this.totalProcesses = Long.parseLong(processes[1]);
			this.lastPid = Long.parseLong(lines[4]);
		} catch (Exception e) {
			this.avgNow = 0;
			this.avg5 = 0;
			this.avg15 = 0;
			this.activeProcesses = 0;
			this.totalProcesses = 0;
			this.lastPid = 0;
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AVGInfo");
		sb.append("\n");
		sb.append("Avg now: ").append(avgNow);
		sb.append("\n");
		sb.append("Avg 5: ").append(avg5);
		sb.append("\n");
		sb.append("Avg 15: ").append(avg15);
		sb.append("\n");
		sb.append("Active process: ").append(activeProcesses);
		sb.append("\n");
		sb.append("Total process: ").append(totalProcesses);
		sb.append("\n");
		sb.append("Last PID: ").append(lastPid);
		return sb.toString();
	}
}
