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
 * text_rx and the line_traffic_rx graph (rxGraph / rxSeries), the sent rate to text_tx and the
 * line_traffic_tx graph (txGraph / txSeries). The sample counts bytes per update period,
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

        // Received: min in rxMin, max in rxMax (reset with rxGraph).
        double rxX = activity.rxX += 1.0;
        if (rxX == 1.0 || rxRate < activity.rxMin) {
            activity.rxMin = rxRate;
        }
        if (rxX == 1.0 || rxRate > activity.rxMax) {
            activity.rxMax = rxRate;
        }
        activity.rxText.setText("RX: " + AppHelpers.formatBytes(rxRate) + "/s");
        activity.rxSeries.addPoint(new DataPoint(rxX, rxRate));
        activity.rxGraph.setTitle(String.format(Locale.US, "Min/Max: %s/s / %s/s",
                AppHelpers.formatBytes(activity.rxMin), AppHelpers.formatBytes(activity.rxMax)));

        // Sent: min in txMin, max in txMax (reset with txGraph).
        double txX = activity.txX += 1.0;
        if (txX == 1.0 || txRate < activity.txMin) {
            activity.txMin = txRate;
        }
        if (txX == 1.0 || txRate > activity.txMax) {
            activity.txMax = txRate;
        }
        activity.txText.setText("TX: " + AppHelpers.formatBytes(txRate) + "/s");
        activity.txSeries.addPoint(new DataPoint(txX, txRate));
        activity.txGraph.setTitle(String.format(Locale.US, "Min/Max: %s/s / %s/s",
                AppHelpers.formatBytes(activity.txMin), AppHelpers.formatBytes(activity.txMax)));
    }
}
