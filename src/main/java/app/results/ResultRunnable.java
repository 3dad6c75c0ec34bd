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
 * <li>MemInfo: text_mem and the line_ram graph (rxGraph / rxSeries, free memory in percent);
 * min/max free bytes in txFirstTime / txLastTime.</li>
 * <li>DiskInfo: text_disk and text_disk_caption (no graph).</li>
 * <li>LoadAverageInfo: text_avg and the line_avg graph (txGraph / txSeries, 1-minute load);
 * min/max in graphOffsetY / graphOffsetX.</li>
 * <li>CpuInfo: text_cpu and the line_cpu graph (avgGraph / avgSeries, usage in percent); min/max in
 * rxOffsetY / rxOffsetX.</li>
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
            double x = activity.rxSumY += 1.0;
            if (x == 1.0 || mem.free < activity.txFirstTime) {
                activity.txFirstTime = mem.free;
            }
            if (x == 1.0 || mem.free > activity.txLastTime) {
                activity.txLastTime = mem.free;
            }
            activity.rxSeries.addPoint(new DataPoint(x, mem.freePercent));
            activity.rxGraph.setTitle("Min/Max: " + AppHelpers.formatBytes(activity.txFirstTime) + " / " + AppHelpers.formatBytes(activity.txLastTime));
        } else if (data instanceof DiskInfo) {
            DiskInfo disk = (DiskInfo) data;
            activity.diskText.setText(String.format(locale, "Disk: %d reads, %d writes", disk.readCount, disk.writeCount));
            activity.diskCaptionText.setText(String.format(locale, "Read %.1f s, write %.1f s, I/O %.1f s",
                    disk.readTime / 1000.0, disk.writeTime / 1000.0, disk.workTime / 1000.0));
        } else if (data instanceof LoadAverageInfo) {
            LoadAverageInfo load = (LoadAverageInfo) data;
            activity.avgText.setText(String.format(locale, "Load: %.2f / %.2f / %.2f (%d/%d)",
                    load.avgNow, load.avg5, load.avg15, load.activeProcesses, load.totalProcesses));
            double x = activity.graphSumY += 1.0;
            if (x == 1.0 || load.avgNow < activity.graphOffsetY) {
                activity.graphOffsetY = load.avgNow;
            }
            if (x == 1.0 || load.avgNow > activity.graphOffsetX) {
                activity.graphOffsetX = load.avgNow;
            }
            activity.txSeries.addPoint(new DataPoint(x, load.avgNow));
            activity.txGraph.setTitle(String.format(locale, "Min/Max: %.2f / %.2f", activity.graphOffsetY, activity.graphOffsetX));
        } else if (data instanceof CpuInfo) {
            CpuInfo cpu = (CpuInfo) data;
            activity.cpuText.setText(String.format(locale, "CPU: %.2f %%", cpu.usage));
            double x = activity.avgSumY += 1.0;
            if (x == 1.0 || cpu.usage < activity.rxOffsetY) {
                activity.rxOffsetY = cpu.usage;
            }
            if (x == 1.0 || cpu.usage > activity.rxOffsetX) {
                activity.rxOffsetX = cpu.usage;
            }
            activity.avgSeries.addPoint(new DataPoint(x, cpu.usage));
            activity.avgGraph.setTitle(String.format(locale, "Min/Max: %.2f %% / %.2f %%", activity.rxOffsetY, activity.rxOffsetX));
        } else if (data instanceof String) {
            String query = (String) data;
            activity.taskFilterQuery = query;
            MainActivity.filterTasks(activity, query);
        }
    }
}
