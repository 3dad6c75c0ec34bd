package app.ui;

import android.content.Context;

import com.belromex.activity.ui.MainActivity;

import java.util.Locale;

import app.handlers.MainActivityHolder;
import app.sysinfo.TrafficSample;
import app.util.AppHelpers;
import graph.DataPoint;

/**
 * Network display on the UI thread (kind 6, posted by StatsTask kind 2): the received rate goes to
 * text_rx and the line_traffic_rx graph (cpuGraph / cpuSeries), the sent rate to text_tx and the
 * line_traffic_tx graph (batteryGraph / batterySeries). The sample counts bytes per update period,
 * shown here per second.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object data;
    public final Context context;

    /** The boolean only selects this constructor shape. */
    public UiRunnable(int kind, Object holder, Object data, Context context, boolean unused) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.context = context;
    }

    @Override
    public void run() {
        MainActivity activity = ((MainActivityHolder) holder).activity;
        TrafficSample sample = (TrafficSample) data;
        int period = activity.updateDelayMs > 0 ? activity.updateDelayMs : 1000;
        long rxRate = sample.rx * 1000L / period;
        long txRate = sample.tx * 1000L / period;

        // Received: min in batteryLastTime, max in diskLastTime (reset with cpuGraph).
        double rxX = activity.cpuSumY += 1.0;
        if (rxX == 1.0 || rxRate < activity.batteryLastTime) {
            activity.batteryLastTime = rxRate;
        }
        if (rxX == 1.0 || rxRate > activity.diskLastTime) {
            activity.diskLastTime = rxRate;
        }
        activity.rxText.setText("RX: " + AppHelpers.formatBytes(rxRate) + "/s");
        activity.cpuSeries.addPoint(new DataPoint(rxX, rxRate));
        activity.cpuGraph.setTitle(String.format(Locale.US, "Min/Max: %s/s / %s/s",
                AppHelpers.formatBytes(activity.batteryLastTime), AppHelpers.formatBytes(activity.diskLastTime)));

        // Sent: min in batteryFirstTime, max in diskFirstTime (reset with batteryGraph).
        double txX = activity.batterySumY += 1.0;
        if (txX == 1.0 || txRate < activity.batteryFirstTime) {
            activity.batteryFirstTime = txRate;
        }
        if (txX == 1.0 || txRate > activity.diskFirstTime) {
            activity.diskFirstTime = txRate;
        }
        activity.txText.setText("TX: " + AppHelpers.formatBytes(txRate) + "/s");
        activity.batterySeries.addPoint(new DataPoint(txX, txRate));
        activity.batteryGraph.setTitle(String.format(Locale.US, "Min/Max: %s/s / %s/s",
                AppHelpers.formatBytes(activity.batteryFirstTime), AppHelpers.formatBytes(activity.diskFirstTime)));
    }
}
