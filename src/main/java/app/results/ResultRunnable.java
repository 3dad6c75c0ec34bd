package app.results;

import android.content.Context;

import com.belromex.activity.ui.MainActivity;

import java.util.Locale;

import app.handlers.MainActivityResultListener;
import app.sysinfo.CpuInfo;
import app.sysinfo.DiskInfo;
import app.sysinfo.LoadAverageInfo;
import app.sysinfo.MemInfo;
import app.util.AppHelpers;
import graph.DataPoint;

/**
 * Hands a result of MainActivityResultListener to the main screen on the UI thread (kind 5), by
 * the result's type:
 * <ul>
 * <li>MemInfo: text_mem and the line_ram graph (ramGraph / ramSeries, free memory in percent);
 * min/max free bytes in ramMin / ramMax.</li>
 * <li>DiskInfo: text_disk and text_disk_caption (no graph).</li>
 * <li>LoadAverageInfo: text_avg and the line_avg graph (loadGraph / loadSeries, 1-minute load);
 * min/max in loadMin / loadMax.</li>
 * <li>CpuInfo: text_cpu and the line_cpu graph (cpuGraph / cpuSeries, usage in percent); min/max in
 * cpuMin / cpuMax.</li>
 * <li>A String: the search query, which filters the task list.</li>
 * </ul>
 * Each graph's x position advances by 1 per point, so the first point after a reset lands at 1.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object data;
    public final Context context;

    /** The boolean only selects this constructor shape. */
    public ResultRunnable(int kind, Object listener, Object data, Context context, boolean unused) {
        this.kind = kind;
        this.listener = listener;
        this.data = data;
        this.context = context;
    }

    @Override
    public void run() {
        MainActivity activity = ((MainActivityResultListener) listener).activity;
        Locale locale = Locale.US;
        if (data instanceof MemInfo) {
            MemInfo mem = (MemInfo) data;
            // Without a total (no memory figures) there is no percentage to show.
            if (mem.total <= 0) {
                activity.memText.setText("RAM: N/A");
                return;
            }
            activity.memText.setText(String.format(locale, "RAM free: %s / %s (%.2f %%)",
                    AppHelpers.formatBytes(mem.free), AppHelpers.formatBytes(mem.total), mem.freePercent));
            double x = activity.ramX += 1.0;
            if (x == 1.0 || mem.free < activity.ramMin) {
                activity.ramMin = mem.free;
            }
            if (x == 1.0 || mem.free > activity.ramMax) {
                activity.ramMax = mem.free;
            }
            activity.ramSeries.addPoint(new DataPoint(x, mem.freePercent));
            activity.ramGraph.setTitle("Min/Max: " + AppHelpers.formatBytes(activity.ramMin) + " / " + AppHelpers.formatBytes(activity.ramMax));
        } else if (data instanceof DiskInfo) {
            DiskInfo disk = (DiskInfo) data;
            activity.diskText.setText(String.format(locale, "Disk: %d reads, %d writes", disk.readCount, disk.writeCount));
            activity.diskCaptionText.setText(String.format(locale, "Read %.1f s, write %.1f s, I/O %.1f s",
                    disk.readTime / 1000.0, disk.writeTime / 1000.0, disk.workTime / 1000.0));
        } else if (data instanceof LoadAverageInfo) {
            LoadAverageInfo load = (LoadAverageInfo) data;
            activity.avgText.setText(String.format(locale, "Load: %.2f / %.2f / %.2f (%d/%d)",
                    load.avgNow, load.avg5, load.avg15, load.activeProcesses, load.totalProcesses));
            double x = activity.loadX += 1.0;
            if (x == 1.0 || load.avgNow < activity.loadMin) {
                activity.loadMin = load.avgNow;
            }
            if (x == 1.0 || load.avgNow > activity.loadMax) {
                activity.loadMax = load.avgNow;
            }
            activity.loadSeries.addPoint(new DataPoint(x, load.avgNow));
            activity.loadGraph.setTitle(String.format(locale, "Min/Max: %.2f / %.2f", activity.loadMin, activity.loadMax));
        } else if (data instanceof CpuInfo) {
            CpuInfo cpu = (CpuInfo) data;
            activity.cpuText.setText(String.format(locale, "CPU: %.2f %%", cpu.usage));
            double x = activity.cpuX += 1.0;
            if (x == 1.0 || cpu.usage < activity.cpuMin) {
                activity.cpuMin = cpu.usage;
            }
            if (x == 1.0 || cpu.usage > activity.cpuMax) {
                activity.cpuMax = cpu.usage;
            }
            activity.cpuSeries.addPoint(new DataPoint(x, cpu.usage));
            activity.cpuGraph.setTitle(String.format(locale, "Min/Max: %.2f %% / %.2f %%", activity.cpuMin, activity.cpuMax));
        } else if (data instanceof String) {
            String query = (String) data;
            activity.taskFilterQuery = query;
            MainActivity.filterTasks(activity, query);
        }
    }
}
