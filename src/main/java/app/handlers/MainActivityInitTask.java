/*
 * Runs one of three jobs for MainActivity, chosen by mode. Mode 0 builds the device information
 * text from four DeviceInfoReport sections and shows it while the info page is open. Mode 1 sets
 * up the main screen: action bar progress, process spinner, task list, a pager with four tabs,
 * graph series and graphs, update delay, saved tab, banner ads and updaters. Any other mode runs
 * the signature and hook checks. Mode 1 fills many activity fields that BottomTabChangeListener,
 * MainActivityRefresher and mode 0 read, so it must run before them.
 */
package app.handlers;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.background.ActionRunnable;
import compat.Colors;
import app.deviceinfo.DeviceInfoReport;
import graphdata.GraphSeries;
import app.graph.SeriesStyle;
import app.lists.TabItem;
import app.lists.TabPagerAdapter;
import adapters.TaskListAdapter;
import app.monitor.ReceiverRegistry;
import app.prefs.Prefs;
import app.tasks.TaskRunnable;

import com.belromex.activity.R;
import com.belromex.activity.extensions.AdManager;
import com.belromex.activity.ui.MainActivity;
import com.belromex.activity.ui.PermissionsActivity;
import com.belromex.activity.ui.PremiumActivity;
import com.belromex.autodafe.AutodafeBridge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jjoe64.graphview.GraphView;

import java.util.ArrayList;

public final class MainActivityInitTask implements Runnable {
    public final int mode;

    public final MainActivity activity;

    public MainActivityInitTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0: {
                // Nothing is done unless pager page 3, the information tab, is showing, so a
                // request queued from another page has no effect.
                if (activity.viewPager != null && activity.viewPager.getCurrentItem() == 3) {
                    // Sections 0 to 3 are joined with a blank line between each pair, giving A,
                    // blank line, B, blank line, C, blank line, D.
                    SpannableStringBuilder sb = DeviceInfoReport.buildInfoSection(activity, 0);
                    SpannableStringBuilder sb2 = DeviceInfoReport.buildInfoSection(activity, 1);
                    SpannableStringBuilder sb3 = DeviceInfoReport.buildInfoSection(activity, 2);
                    SpannableStringBuilder sb4 = DeviceInfoReport.buildInfoSection(activity, 3);
                    SpannableStringBuilder sb5 = new SpannableStringBuilder();
                    sb5.append(sb);
                    sb5.append("\n\n");
                    sb5.append(sb2);
                    sb5.append("\n\n");
                    sb5.append(sb3);
                    sb5.append("\n\n");
                    sb5.append(sb4);
                    // The text is not set when searchItem is null or its search view is expanded.
                    // setTextOnUi gets the plain String from toString, so any spans in the builder
                    // are dropped.
                    if (activity.searchItem != null && !activity.searchItem.isActionViewExpanded()) {
                        app.util.AppHelpers.setTextOnUi(activity, sb5.toString(), activity.deviceInfoText);
                    }
                }
                return;
            }
            case 1: {
                androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    // The progress indicator is created only when there is an action bar, so
                    // progressIndicator can stay null otherwise.
                    activity.progressIndicator = (CircularProgressIndicator) activity.getLayoutInflater().inflate(R.layout.action_progress, null);
                    supportActionBar.setDisplayShowCustomEnabled(true);
                    supportActionBar.setDisplayShowTitleEnabled(true);
                    supportActionBar.setCustomView(activity.progressIndicator);
                }
                activity.tasksEmptyText.setText("N/A");
                activity.spinner = (Spinner) activity.procTabView.findViewById(R.id.spinner_proc);
                // The spinner starts with an empty adapter. TaskRunnable mode 19 runs through
                // executorHolder with this same adapter, and ProcessSpinnerListener reads its
                // items by position.
                ArrayAdapter createSpinner = new ArrayAdapter(activity, R.layout.spinner_item);
                createSpinner.setDropDownViewResource(R.layout.dropdown_item);
                activity.spinner.setAdapter(createSpinner);
                activity.spinner.setOnItemSelectedListener(new ProcessSpinnerListener(activity, createSpinner));
                activity.executorHolder.execute(new TaskRunnable(19, activity, createSpinner, false));
                // The eth text keeps its existing paint flags and gains an underline. Its clicks
                // go to NetworkSettingsClickListener mode 3.
                activity.ethText.setPaintFlags(activity.ethText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                activity.ethText.setOnClickListener(new NetworkSettingsClickListener(activity, 3));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                // activityHolder is set before the adapter is attached to tasksRecycler.
                activity.taskAdapter = new TaskListAdapter(activity);
                activity.taskAdapter.activityHolder = new MainActivityHolder(activity);
                activity.taskAdapter.notifyDataSetChanged();
                activity.tasksRecycler.setLayoutManager(linearLayoutManager);
                activity.tasksRecycler.setAdapter(activity.taskAdapter);
                BottomNavigationView bottomNavigationView = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation);
                // Bottom navigation taps go to MainActivityRefresher, which moves the pager. Pager
                // changes come back through BottomTabChangeListener, which updates the checked
                // menu item, so both paths keep the two in step.
                bottomNavigationView.setOnNavigationItemSelectedListener(new MainActivityRefresher(activity));
                // Tabs are added in the order monitor, tasks, proc, information, so page indices 0
                // to 3 match the ones that BottomTabChangeListener and mode 0 check.
                ArrayList arrayList = new ArrayList();
                String string = activity.getString(R.string.app_monitor);
                View monitorView = activity.monitorTabView;
                arrayList.add(new TabItem(monitorView, string));
                String string2 = activity.getString(R.string.app_tasks);
                View tasksView = activity.tasksTabView;
                arrayList.add(new TabItem(tasksView, string2));
                String string3 = activity.getString(R.string.app_proc);
                View procView = activity.procTabView;
                arrayList.add(new TabItem(procView, string3));
                String string4 = activity.getString(R.string.app_information);
                View infoView = activity.infoTabView;
                arrayList.add(new TabItem(infoView, string4));
                TabPagerAdapter pagerAdapter = new TabPagerAdapter(arrayList);
                // The page change listener is added before setCurrentItem restores the saved tab.
                activity.viewPager.setAdapter(pagerAdapter);
                activity.viewPager.addOnPageChangeListener(new BottomTabChangeListener(activity, bottomNavigationView));
                activity.deviceInfoReport = new DeviceInfoReport(4);
                // redColor holds a color here and is used for rxSeries.
                activity.redColor = Colors.getColor(activity, R.color.color_red);
                activity.blueColor = Colors.getColor(activity, R.color.color_blue);
                activity.greenColor = Colors.getColor(activity, R.color.color_green);
                activity.brownColor = Colors.getColor(activity, R.color.color_brown);
                activity.orangeColor = Colors.getColor(activity, R.color.color_orange);
                // Each series gets fill turned on, with a fill color from AppHelpers.fillColor of its line color;
                // The CPU, load and temperature series all use blueColor.
                activity.cpuSeries = new GraphSeries();
                SeriesStyle cpuStyle = activity.cpuSeries.style;
                cpuStyle.fillEnabled = true;
                cpuStyle.fillColor = app.util.AppHelpers.fillColor(activity.blueColor);
                activity.cpuSeries.color = activity.blueColor;
                activity.loadSeries = new GraphSeries();
                SeriesStyle loadStyle = activity.loadSeries.style;
                loadStyle.fillEnabled = true;
                loadStyle.fillColor = app.util.AppHelpers.fillColor(activity.blueColor);
                activity.loadSeries.color = activity.blueColor;
                activity.rxSeries = new GraphSeries();
                SeriesStyle rxStyle = activity.rxSeries.style;
                rxStyle.fillEnabled = true;
                rxStyle.fillColor = app.util.AppHelpers.fillColor(activity.redColor);
                activity.rxSeries.color = activity.redColor;
                activity.txSeries = new GraphSeries();
                SeriesStyle txStyle = activity.txSeries.style;
                txStyle.fillEnabled = true;
                txStyle.fillColor = app.util.AppHelpers.fillColor(activity.greenColor);
                activity.txSeries.color = activity.greenColor;
                activity.ramSeries = new GraphSeries();
                SeriesStyle ramStyle = activity.ramSeries.style;
                ramStyle.fillEnabled = true;
                ramStyle.fillColor = app.util.AppHelpers.fillColor(activity.brownColor);
                activity.ramSeries.color = activity.brownColor;
                activity.temperatureSeries = new GraphSeries();
                SeriesStyle temperatureStyle = activity.temperatureSeries.style;
                temperatureStyle.fillEnabled = true;
                temperatureStyle.fillColor = app.util.AppHelpers.fillColor(activity.blueColor);
                activity.temperatureSeries.color = activity.blueColor;
                activity.voltageSeries = new GraphSeries();
                SeriesStyle voltageStyle = activity.voltageSeries.style;
                voltageStyle.fillEnabled = true;
                voltageStyle.fillColor = app.util.AppHelpers.fillColor(activity.orangeColor);
                activity.voltageSeries.color = activity.orangeColor;
                // All seven graphs are looked up inside monitorTabView. Each gets exactly one
                // series, in the pairs ram, voltage, temperature, load, CPU, rx and tx.
                activity.ramGraph = (GraphView) activity.monitorTabView.findViewById(R.id.line_ram);
                activity.voltageGraph = (GraphView) activity.monitorTabView.findViewById(R.id.line_batv);
                activity.temperatureGraph = (GraphView) activity.monitorTabView.findViewById(R.id.line_batt);
                activity.loadGraph = (GraphView) activity.monitorTabView.findViewById(R.id.line_avg);
                activity.cpuGraph = (GraphView) activity.monitorTabView.findViewById(R.id.line_cpu);
                activity.rxGraph = (GraphView) activity.monitorTabView.findViewById(R.id.line_traffic_rx);
                activity.txGraph = (GraphView) activity.monitorTabView.findViewById(R.id.line_traffic_tx);
                // Only ramGraph and cpuGraph get true as the second styleGraph argument.
                activity.ramGraph.addSeries(activity.ramSeries);
                activity.styleGraph(activity.ramGraph, true);
                activity.voltageGraph.addSeries(activity.voltageSeries);
                activity.styleGraph(activity.voltageGraph, false);
                activity.temperatureGraph.addSeries(activity.temperatureSeries);
                activity.styleGraph(activity.temperatureGraph, false);
                activity.loadGraph.addSeries(activity.loadSeries);
                activity.styleGraph(activity.loadGraph, false);
                activity.cpuGraph.addSeries(activity.cpuSeries);
                activity.styleGraph(activity.cpuGraph, true);
                activity.rxGraph.addSeries(activity.rxSeries);
                activity.styleGraph(activity.rxGraph, false);
                activity.txGraph.addSeries(activity.txSeries);
                activity.styleGraph(activity.txGraph, false);
                // applyUpdateDelay is called before appListUpdater is scheduled with
                // activity.updateDelayMs and before startUpdaters.
                activity.applyUpdateDelay();
                // The saved tab is restored only when it is from 1 to size minus 1. With four tabs
                // a saved 2 selects page 2, while 0, a negative value or 4 leaves the pager where
                // it is.
                int tabSelected = Prefs.readInt(0, "tab_selected");
                if (tabSelected > 0 && tabSelected < pagerAdapter.tabs.size()) {
                    activity.viewPager.setCurrentItem(tabSelected);
                }
                AdManager adManager = activity.adManager;
                View rootView = activity.getWindow().getDecorView().getRootView();
                // Any exception while wiring the banner is swallowed, so a missing view or an ad
                // failure does not stop the rest of setup.
                try {
                    adManager.bannerContainer = (LinearLayout) rootView.findViewById(R.id.layoutBanner);
                    // With premium access the container and both banner views are hidden.
                    // Otherwise the container is shown and the AdMob banner is found, shown, given
                    // a BannerAdListener and asked to load one ad.
                    if (PremiumActivity.hasPremiumAccess()) {
                        AdManager.setViewVisible(adManager.bannerContainer, false);
                        AdManager.setViewVisible(adManager.adView, false);
                        AdManager.setViewVisible(adManager.yandexBannerView, false);
                    } else {
                        AdManager.setViewVisible(adManager.bannerContainer, true);
                        adManager.adView = (AdView) rootView.findViewById(R.id.admobBanner);
                        AdManager.setViewVisible(adManager.adView, true);
                        adManager.adView.setAdListener(new app.ads.BannerAdListener(adManager, rootView));
                        adManager.adView.loadAd(new AdRequest.Builder().build());
                    }
                } catch (Exception ignored) {
                }
                app.util.DialogsAndThreads.runInBackground(new androidx.emoji2.text.o_2(4));
                // On the tasks page without usage stats access the method returns early, so
                // startUpdaters is skipped. With access, a new ReceiverRegistry is scheduled with
                // updateDelayMs in the same way as BottomTabChangeListener does it, and then
                // startUpdaters runs.
                if (activity.viewPager.getCurrentItem() == 1) {
                    if (!PermissionsActivity.hasUsageStatsAccess(activity)) {
                        return;
                    }
                    if (PermissionsActivity.hasUsageStatsAccess(activity)) {
                        MainActivityRefresher refresher = new MainActivityRefresher(activity);
                        activity.appListUpdater = new ReceiverRegistry(refresher);
                        activity.appListUpdater.schedule(activity.updateDelayMs);
                    }
                }
                activity.startUpdaters();
                return;
            }
            default: {
                // Falls back to the debug bridge when neither check passes.
                if (!com.belromex.activity.Class.hasValidSignature() && !com.belromex.activity.Class.isHooked()) {
                    AutodafeBridge.debug();
                    return;
                }
                // Otherwise ActionRunnable mode 23, holding this task, goes to DialogsAndThreads.runOnUi.
                app.util.DialogsAndThreads.runOnUi(activity, new ActionRunnable(this, 23));
            }
        }
    }
}
