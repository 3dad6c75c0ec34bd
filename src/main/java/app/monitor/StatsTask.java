/*
 * Runs on a timer thread and does one of four jobs chosen by kind, reading the payload as the type
 * that job needs. Kind 0 reads memory, disk, load and CPU figures from a SnapshotHolder and passes
 * each to its listener; the CPU share comes from comparing against the sample kept in
 * holder.previousCpu. Kind 1, which ReceiverRegistry.schedule starts, merges usage stats from the
 * last day with the processes found under /proc into one sorted list per package. Kind 2, which
 * TrafficMeter.restart starts, reports byte-counter deltas against the meter's stored counters and
 * then updates them.
 */
package app.monitor;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.net.TrafficStats;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.belromex.activity.ui.MainActivity;
import com.belromex.autodafe.AutodafeBridge;
import com.google.android.material.internal.o_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import app.handlers.MainActivityHolder;
import app.handlers.MainActivityRefresher;
import app.handlers.MainActivityResultListener;
import readers.ProcFileReader;
import app.process.ProcessEntry;
import app.snapshot.SnapshotHolder;
import app.sysinfo.AppDetail;
import app.sysinfo.CpuInfo;
import app.sysinfo.DiskInfo;
import app.sysinfo.LoadAverageInfo;
import app.sysinfo.MemInfo;
import app.sysinfo.TrafficSample;
import app.tasks.TaskRunnable;
import app.ui.UiRunnable;
import app.util.DialogsAndThreads;

/**
 * Timer task whose work depends on {@code kind}: 0 samples memory, disk, load and CPU
 * figures, 1 collects the apps and processes seen in the last day, 2 samples the
 * network byte counters, any other value posts a task to the main activity.
 */
public final class StatsTask extends TimerTask {

    /**
     * Selects the branch in run and so the type payload is cast to: 0 SnapshotHolder, 1
     * ReceiverRegistry, 2 TrafficMeter, anything else MainActivity; a mismatch throws
     * ClassCastException inside run.
     */
    public final int kind;
    public final Object payload;


    /**
     * The payload comes first and the kind second.
     */
    public StatsTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    SnapshotHolder holder = (SnapshotHolder) payload;
                    MainActivityResultListener activity = (MainActivityResultListener) holder.listener;
                    // Each sample has its own try block, so a failing read is swallowed and the
                    // remaining samples still run.
                    try {
                        activity.showOnUiThread(new MemInfo((ActivityManager) holder.am));
                    } catch (Exception ignored) {
                    }

                    try {
                        String str = ((ProcFileReader) holder.diskReader).read().toString();
                        // A blank read, or one whose text contains "Permission denied", hides the
                        // progress views instead of showing figures.
                        if (!TextUtils.isEmpty(str) && !str.contains("Permission denied")) {
                            activity.showOnUiThread(new DiskInfo(str));
                        } else {
                            activity.hideProgressViews(null);
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        String str = ((ProcFileReader) holder.loadReader).read().toString();
                        if (!TextUtils.isEmpty(str) && !str.contains("Permission denied")) {
                            activity.showOnUiThread(new LoadAverageInfo(str));
                        } else {
                            activity.hideProgressViews(null);
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        String str = ((ProcFileReader) holder.cpuReader).read().toString();
                        if (!TextUtils.isEmpty(str) && !str.contains("Permission denied")) {
                            CpuInfo curCpuInfo = new CpuInfo(str);
                            // previousCpu is null on the first sample, so that CpuInfo is shown
                            // without a usage value being set here.
                            CpuInfo prevCpuInfo = (CpuInfo) holder.previousCpu;
                            if (prevCpuInfo != null) {
                                // The total field serves as the busy count. For example, previous
                                // idle 100 and busy 300 with current idle 150 and busy 400 gives
                                // 100 busy out of 150 elapsed, about 66.7 percent.
                                long prevIdle = prevCpuInfo.idle;
                                long prevBusy = prevCpuInfo.total;
                                long curIdle = curCpuInfo.idle;
                                long curBusy = curCpuInfo.total;
                                // -1 marks "not computable". The guard below rejects negative
                                // counters, no elapsed time (which also avoids dividing by zero)
                                // and a busy count that went down; in those cases usage is then
                                // clamped to 0.
                                float usage = -1.0f;
                                // Busy share of the time elapsed since the previous sample, in percent
                                if (prevIdle >= 0 && prevBusy >= 0 && curIdle >= 0 && curBusy >= 0 && curIdle + curBusy > prevIdle + prevBusy && curBusy >= prevBusy) {
                                    usage = ((float) (curBusy - prevBusy)) / ((float) ((curIdle + curBusy) - (prevIdle + prevBusy))) * 100.0f;
                                }
                                if (usage < 0.0f) {
                                    usage = 0.0f;
                                }
                                curCpuInfo.usage = usage;
                            }
                            activity.showOnUiThread(curCpuInfo);
                            // Stored only after a valid read, so the next run compares against the
                            // last good sample.
                            holder.previousCpu = curCpuInfo;
                        } else {
                            activity.hideProgressViews(null);
                        }
                    } catch (Exception ignored) {
                    }
                    return;
                }
            case 1:
                MainActivityRefresher updater = (MainActivityRefresher) ((ReceiverRegistry) payload).context;
                long currentTime = System.currentTimeMillis();
                // 86400000 ms is 24 hours, so the query covers the last day.
                long startTime = currentTime - 86400000L;
                long now = System.currentTimeMillis();
                ArrayList<AppDetail> appDetails = new ArrayList<>();
                ConcurrentHashMap<String, UsageStats> usageStatsMap = new ConcurrentHashMap<>();
                // A null service is tolerated, and the list then holds only process entries.
                UsageStatsManager usageStatsManager = (UsageStatsManager) AutodafeBridge.instance().getSystemService("usagestats");
                if (usageStatsManager != null) {
                    // Interval type 0 is UsageStatsManager.INTERVAL_DAILY.
                    List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(0, startTime, now);
                    if (usageStatsList != null && !usageStatsList.isEmpty()) {
                        for (UsageStats usageStats : usageStatsList) {
                            if (usageStats != null) {
                                appDetails.add(new AppDetail(null, usageStats));
                                // Keyed by package, so a later record for the same package
                                // overwrites an earlier one.
                                usageStatsMap.put(usageStats.getPackageName(), usageStats);
                            }
                        }
                    }
                }
                ArrayList<ProcessEntry> procInfoList = new ArrayList<>();
                // Only directories with numeric names are process IDs. listFiles returns null when
                // /proc cannot be listed, and processes whose entry throws IOException are
                // skipped.
                File[] files = new File("/proc").listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            int pid;
                            try {
                                pid = Integer.parseInt(file.getName());
                            } catch (NumberFormatException ignored) {
                                continue;
                            }
                            try {
                                procInfoList.add(new ProcessEntry(pid));
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                for (ProcessEntry procInfo : procInfoList) {
                    if (procInfo != null) {
                        // The usage record is null when none exists for the package.
                        appDetails.add(new AppDetail(procInfo, usageStatsMap.get(procInfo.packageName)));
                    }
                }
                // Keep one entry per package, the last one added wins
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Process entries are added after the usage-only entries, so for a shared package
                // the process entry replaces the usage-only one.
                for (AppDetail appDetail : appDetails) {
                    linkedHashMap.put(appDetail.packageName, appDetail);
                }
                appDetails.clear();
                appDetails.addAll(linkedHashMap.values());
                Collections.sort(appDetails, new o_2(2));
                updater.getClass();
                List<AppDetail> appDetailList = appDetails;
                MainActivity tab2 = updater.activity;
                ViewPager viewPager = tab2.viewPager;
                // The list is only pushed while the pager shows page index 1, but
                // refreshOnUiThread runs either way.
                if (viewPager != null && viewPager.getCurrentItem() == 1) {
                    DialogsAndThreads.runOnUi(tab2, new TaskRunnable(15, updater, appDetailList, false));
                }
                updater.refreshOnUiThread();
                return;
            case 2:
                TrafficMeter meter = (TrafficMeter) payload;
                // These are device-wide totals since boot.
                long curTxBytes = TrafficStats.getTotalTxBytes();
                long curRxBytes = TrafficStats.getTotalRxBytes();
                long deltaRxBytes = curRxBytes - meter.rxBytes;
                long deltaTxBytes = curTxBytes - meter.txBytes;
                // Skip reporting while there is no previous sample
                if (deltaRxBytes != curRxBytes && deltaTxBytes != curTxBytes) {
                    MainActivityHolder holder = (MainActivityHolder) meter.clock;
                    TrafficSample sample = new TrafficSample(deltaRxBytes, deltaTxBytes);
                    holder.getClass();
                    MainActivity mainActivity = holder.activity;
                    Context context = mainActivity.getApplicationContext();
                    DialogsAndThreads.runOnUi(mainActivity, new UiRunnable(6, holder, sample, context, false));
                }
                // The baseline is updated even when nothing was reported, so each delta covers
                // only one period.
                meter.txBytes = curTxBytes;
                meter.rxBytes = curRxBytes;
                return;
            default:
                // The payload is the activity itself, and the posted task receives this StatsTask.
                MainActivity mainActivity = (MainActivity) payload;
                Context context = mainActivity.getApplicationContext();
                DialogsAndThreads.runOnUi(mainActivity, new TaskRunnable(17, this, context, false));
        }
    }
}
