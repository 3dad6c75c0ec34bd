/*
 * The app's main screen shows device graphs, a task list, process text and device info on a
 * ViewPager. onCreate sets crash-report keys, starts a premium-state check through BillingHelper,
 * creates the executor holder and starts two ad SDKs. It then inflates the four tab views, shows
 * onboarding once and posts MainActivityInitTask after 100 ms. Background updaters started by
 * startUpdaters run at updateDelayMs, which applyUpdateDelay derives from the "update_delay"
 * preference before it restarts them and clears the graphs. Static helpers filter the task list
 * and reload tasks, and onDestroy closes billing, timers, the executor and the updaters.
 */
package com.belromex.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.belromex.activity.R;
import com.belromex.activity.extensions.AdManager;
import com.belromex.autodafe.AutodafeApp;
import com.belromex.autodafe.AutodafeBridge;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jjoe64.graphview.GraphView;

import app.ads.AdType;
import app.ads.ConsentUpdateFailureListener;
import app.ads.ConsentUpdateListener;
import app.ads.InitializationListener;

import appcore.CoreApp;

import app.prefs.Prefs;
import app.snapshot.SnapshotHolder;
import app.sysinfo.AppDetail;

import billing.BillingHelper;
import billing.BillingStateListener;

import callbacks.AdNetworkInitListener;

import compat.Colors;

import config.Defaults;

import crash.CrashReporter;

import graphdata.GraphSeries;

import graphstyle.GraphViewport;
import graphstyle.GridLabels;
import graphstyle.LegendLabels;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.sysinfo.BatteryInfo;
import app.tasks.TaskRunnable;

import app.bridge.ListenerHub;

import app.handlers.ClearSearchClickListener;
import app.handlers.ConfirmDialogListener;
import app.handlers.MainActivityHolder;
import app.handlers.MainActivityInitTask;
import app.handlers.MainActivityRefresher;
import app.handlers.MainActivityResultListener;
import app.handlers.ThemedActivity;
import app.handlers.UpdateDelayRadioListener;

import menus.ExpandActionListener;

import app.monitor.ReceiverRegistry;
import app.monitor.StatsTask;
import app.monitor.TrafficMeter;

import remote.RemoteSettings;

import app.deviceinfo.DeviceInfoReport;
import app.util.AppHelpers;
import app.util.DialogsAndThreads;

import services.AppService;

import adapters.TaskListAdapter;
import taskslist.TaskDiffCallback;

/**
 * Most state is public so that helper classes built with this activity can read and write it.
 * These include MainActivityInitTask, StatsTask, the listeners and the updaters.
 */
public class MainActivity extends ThemedActivity {

    /**
     * Set to 0 in the static initializer below.
     */
    public static final int DEFAULT_PAGE;

    // Views
    public AppCompatTextView deviceInfoText;
    public AppCompatTextView procText;
    /**
     * These stay null until initialization assigns them, which is why resetGraphs checks each one
     * before use.
     */
    public GraphView loadGraph, ramGraph, voltageGraph, temperatureGraph, rxGraph, txGraph, cpuGraph;
    public TextView txText, rxText, cpuText, memText, diskText, diskCaptionText,
            batteryTempText, batteryVoltageText, ethText, avgText, tasksEmptyText;
    /**
     * The adapter keeps allTasks as the full list and shownTasks as the filtered view. filterTasks
     * rebuilds shownTasks from allTasks.
     */
    public RecyclerView tasksRecycler;
    public TaskListAdapter taskAdapter;
    /**
     * Page 1 holds tasks, page 2 the process text and page 3 device info, as the search and share
     * code relies on.
     */
    public ViewPager viewPager;
    public CircularProgressIndicator progressIndicator;
    public View monitorTabView, tasksTabView, infoTabView, procTabView;
    public Spinner spinner;

    /**
     * These are assigned in onCreateOptionsMenu, so they stay null until the menu exists. onResume
     * null-checks vipItem for that reason.
     */
    public MenuItem aboutItem, shareItem, searchItem, vipItem;

    // Graph Colors
    public int blueColor, brownColor, orangeColor, redColor, greenColor;

    // Graph Data Series
    public GraphSeries loadSeries, ramSeries, cpuSeries, voltageSeries, temperatureSeries, rxSeries, txSeries;

    // Graph minima, maxima and x positions
    public float loadMax, loadMin, temperatureMax, temperatureMin, cpuMax, cpuMin;
    /**
     * Per-graph running bounds. resetGraphs sets each pair back to 0 together with its graph.
     */
    public long rxMin, rxMax, txMin, txMax;
    public long voltageMin, voltageMax, ramMin, ramMax;
    /**
     * Next x position for each graph's samples. resetGraphs sets each back to 0.
     */
    public double loadX = 0.0;
    public double ramX = 0.0;
    public double cpuX = 0.0;
    public double rxX = 0.0;
    /**
     * The temperature and voltage graphs share this one position. Resetting either graph rewinds
     * it for both.
     */
    public double batteryX = 0.0;
    public double txX = 0.0;

    // Managers
    public DialogsAndThreads executorHolder;
    /**
     * Holds the consent information requested in onResume and receives both ad SDK initialization
     * callbacks.
     */
    public AdManager adManager;

    // Updaters
    public TrafficMeter trafficUpdater;
    /**
     * Each updater holds a RepeatingTimer, which onDestroy cancels. memUpdater keeps it in its
     * timer field, trafficUpdater in playbackParameters and appListUpdater in receiver.
     */
    public SnapshotHolder memUpdater;
    public ReceiverRegistry appListUpdater;
    /**
     * This timer drives StatsTask. startUpdaters cancels any earlier one before replacing it.
     */
    public app.monitor.RepeatingTimer refreshTimer;
    public BatteryInfo batteryInfo;
    public DeviceInfoReport deviceInfoReport;

    // Config
    public int updateDelayMs;
    /**
     * Starts empty, so no filter applies until a query arrives.
     */
    public String taskFilterQuery = "";
    public boolean vipChecked = false;
    /**
     * Stops this instance from launching BoardActivity a second time, even while the "boarding"
     * preference is still unset.
     */
    public boolean boardingShown = false;

    static {
        // DEFAULT_PAGE is assigned here rather than at its declaration, so it is not a
        // compile-time constant.
        DEFAULT_PAGE = 0;
    }

    /**
     * The filter works only while the tasks page (item 1) is showing. On any other page the
     * adapter and its lists are left untouched.
     */
    public static void filterTasks(MainActivity activity, String query) {
        if (activity.viewPager.getCurrentItem() != 1) {
            return;
        }
        TaskListAdapter adapter = activity.taskAdapter;
        ArrayList allTasks = adapter.allTasks;
        ArrayList shownTasks = adapter.shownTasks;
        // Null or empty queries become "". Other queries are lowercased and trimmed, so " Chrome "
        // becomes "chrome".
        adapter.filter = TextUtils.isEmpty(query) ? "" : query.toLowerCase().trim();
        // The old shown list is copied before it is cleared. Without this copy, DiffUtil would
        // compare the new list against itself and dispatch no changes.
        ArrayList previousTasks = new ArrayList<>(shownTasks);
        shownTasks.clear();
        // An empty filter restores the full list in its original order.
        if (TextUtils.isEmpty(adapter.filter)) {
            shownTasks.addAll(allTasks);
        } else {
            int size = allTasks.size();
            for (int index = 0; index < size; index++) {
                AppDetail task = (AppDetail) allTasks.get(index);
                // A task matches when its lowercased label contains the filter anywhere. For
                // example, the filter "chrome" matches the label "Chrome Beta".
                if (task.label.toString().toLowerCase().contains(adapter.filter)) {
                    shownTasks.add(task);
                }
            }
        }
        // Dispatch only the differences between the old and the filtered list
        androidx.recyclerview.widget.DiffUtil.calculateDiff(new TaskDiffCallback(adapter, previousTasks))
                .dispatchUpdatesTo(new androidx.recyclerview.widget.AdapterListUpdateCallback(adapter));
    }

    /**
     * Does nothing while the indicator view is absent. Hiding uses GONE, so the indicator frees
     * its layout space.
     */
    public static void setProgressVisible(MainActivity activity, boolean visible) {
        View indicator = activity.progressIndicator;
        if (indicator != null) {
            indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shuts down the current executor and waits with no practical time limit for its tasks to
     * finish, blocking the calling thread. An interrupt during the wait is swallowed and the
     * reload goes ahead.
     */
    public static void reloadTasks(MainActivity activity, String value) {
        DialogsAndThreads holder = activity.executorHolder;
        ExecutorService executor = (ExecutorService) holder.contents;
        if (executor != null) {
            executor.shutdown();
            try {
                ((ExecutorService) holder.contents).awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException ignored) {
            }
        }
        // The new TaskRunnable receives the activity and the given value and runs through the
        // holder's executeRestarting.
        activity.executorHolder.executeRestarting(new TaskRunnable(16, activity, value, false));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            getIntent();
        }

        final Context context = getApplicationContext();
        // CoreApp must be initialized here, before the getInstance() lookups that follow.
        CoreApp.initialize(context);
        final AppService firebaseApp = (AppService) CoreApp.getInstance().get(AppService.class);
        firebaseApp.app.verify();
        // Throws NullPointerException, which ends onCreate, if Defaults.instance has not been set.
        Preconditions.checkNotNull(Defaults.instance);
        final RemoteSettings firebaseInstance = (RemoteSettings) firebaseApp.app.get(RemoteSettings.class);
        firebaseApp.tracker.getClass();
        FirebaseAnalytics.getInstance(context);
        // Every crash-report key is set inside this try. Any exception skips the keys not yet set
        // but lets onCreate continue.
        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            final String finalUuid = AppHelpers.newId();
            final String finalBuildInfo = Build.FINGERPRINT;
            final LocaleList locales = context.getResources().getConfiguration().getLocales();
            // Takes the language of the first configured locale, such as "en", or the default
            // locale's language when the list is empty.
            final String finalLang = (!locales.isEmpty() ? locales.get(0) : Locale.getDefault()).getLanguage();
            final String finalUptime = dateFormat.format(Long.valueOf(SystemClock.uptimeMillis()));
            // Produces text of the form "Android: <release> (SDK <level>)".
            final String finalOs = "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
            // Joins manufacturer, brand and model in parentheses, followed by the ABI list in
            // square brackets from Arrays.toString.
            final String finalDevice = Build.MANUFACTURER + " " + Build.BRAND + " (" + Build.MODEL + ") "
                    + Arrays.toString(Build.SUPPORTED_ABIS);

            // Stays "N/A" if reading the WebView user agent throws. An empty result falls back to
            // the http.agent system property.
            String finalUserAgent = "N/A";
            try {
                finalUserAgent = WebSettings.getDefaultUserAgent(context);
                if (TextUtils.isEmpty(finalUserAgent))
                    finalUserAgent = System.getProperty("http.agent");
            } catch (Exception ignored) {
            }
            final String finalInstaller = AppHelpers.installerPackage(context);

            // A missing crash reporter throws here, and the outer catch then drops every key
            // silently.
            final CrashReporter crashlytics = (CrashReporter) CoreApp.getInstance().get(CrashReporter.class);
            if (crashlytics == null)
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            crashlytics.setKey("UUID", finalUuid);
            crashlytics.setKey("Fingerprint", finalBuildInfo);
            crashlytics.setKey("User-Agent", finalUserAgent);
            crashlytics.setKey("Device", finalDevice);
            crashlytics.setKey("Uptime", finalUptime);
            crashlytics.setKey("Installer", finalInstaller);
            crashlytics.setKey("Language", finalLang);

            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                final Display display = wm.getDefaultDisplay();
                if (display != null) {
                    final int w_res = display.getWidth();
                    final int h_res = display.getHeight();
                    // Orientations other than landscape and portrait keep "N/A". A 1080 by 2400
                    // portrait screen is recorded as "1080x2400 (portrait)".
                    final int orientation = context.getResources().getConfiguration().orientation;
                    String opt = "N/A";
                    switch (orientation) {
                        case Configuration.ORIENTATION_LANDSCAPE:
                            opt = "landscape";
                            break;
                        case Configuration.ORIENTATION_PORTRAIT:
                            opt = "portrait";
                            break;
                    }
                    crashlytics.setKey("Display", w_res + "x" + h_res + " (" + opt + ")");
                }
            }
            // OS is set last, so a failure anywhere earlier in the block leaves it unset.
            crashlytics.setKey("OS", finalOs);
        } catch (Exception ignored) {
        }

        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());
        // The layout must be set before root_layout and viewpager are looked up below.
        setContentView(R.layout.main);
        AppHelpers.applyInsets(this, findViewById(R.id.root_layout), false);

        // Initialize Billing
        MainActivityRefresher premiumStateRefresher = new MainActivityRefresher(this);
        // The helper is also stored in a static field of PremiumActivity so that screen can use
        // it. onDestroy ends its connection and clears the field.
        AutodafeApp app = AutodafeBridge.instance();
        BillingHelper billingHelper = new BillingHelper(app);
        PremiumActivity.billingHelper = billingHelper;
        // Premium-state results reach the refresher through this hub. deliver(2) and deliver(3)
        // below are the two outcomes decided without a billing connection.
        ListenerHub premiumStateListener = new ListenerHub(this, premiumStateRefresher);
        // The connecting flag stops a second connection attempt. Both synchronous outcomes clear
        // it at once, while the connection path leaves it set when startConnection is called.
        if (!billingHelper.connecting) {
            billingHelper.connecting = true;
            // When BillingHelper reports a recent check (called with 5), no connection is made and
            // state 2 is delivered immediately.
            if (BillingHelper.hasRecentCheck(app, 5)) {
                premiumStateListener.deliver(2);
                billingHelper.connecting = false;
            } else {
                // Billing needs both Google Play services and the Play Store app
                boolean playServicesAvailable;
                try {
                    // A result of 0 means SUCCESS. Any exception counts as services being
                    // unavailable.
                    playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app) == 0;
                } catch (Exception e) {
                    e.getMessage();
                    playServicesAvailable = false;
                }
                boolean playStoreInstalled = false;
                if (playServicesAvailable) {
                    try {
                        // Flag 1 is PackageManager.GET_ACTIVITIES. A NameNotFoundException means
                        // the Play Store is not installed and leaves the flag false.
                        app.getPackageManager().getPackageInfo("com.android.vending", 1);
                        playStoreInstalled = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // The billing connection starts only when both checks pass. Its outcome is
                // reported through BillingStateListener to the same hub.
                if (playStoreInstalled) {
                    BillingStateListener stateListener = new BillingStateListener(billingHelper, premiumStateListener);
                    billingHelper.client.startConnection(stateListener);
                } else {
                    // Without the Play Store, a check is saved with null and state 3 is delivered,
                    // so later launches can use hasRecentCheck.
                    BillingHelper.saveCheck(app, null);
                    premiumStateListener.deliver(3);
                    billingHelper.connecting = false;
                }
            }
        }

        // Initialize Executors
        executorHolder = new DialogsAndThreads(7);

        // Initialize Ads
        adManager = new AdManager(this, this);
        // Both ad SDKs get the same format list, app-open and banner, and report back to
        // adManager.
        List<AdType> formatIds = Arrays.asList(AdType.OPEN_AD, AdType.BANNER);
        // Each SDK initializes in its own try, so one failing does not stop the other or the rest
        // of onCreate.
        try {
            MobileAds.initialize(this, new InitializationListener(this.adManager, formatIds));
        } catch (Exception ignored) {
        }
        try {
            com.yandex.mobile.ads.common.MobileAds.initialize(this, new AdNetworkInitListener(11, this.adManager, formatIds, false));
        } catch (Exception ignored) {
        }

        // The tab layouts are inflated without a parent, so they are not yet attached. Their child
        // views are found through each tab view rather than the activity.
        monitorTabView = View.inflate(this, R.layout.tab_monitor, null);
        tasksTabView = View.inflate(this, R.layout.tab_tasks, null);
        infoTabView = View.inflate(this, R.layout.tab_information, null);
        procTabView = View.inflate(this, R.layout.tab_proc, null);

        tasksEmptyText = tasksTabView.findViewById(R.id.tasks_empty);
        txText = monitorTabView.findViewById(R.id.text_tx);
        rxText = monitorTabView.findViewById(R.id.text_rx);
        avgText = monitorTabView.findViewById(R.id.text_avg);
        cpuText = monitorTabView.findViewById(R.id.text_cpu);
        memText = monitorTabView.findViewById(R.id.text_mem);
        diskText = monitorTabView.findViewById(R.id.text_disk);
        diskCaptionText = monitorTabView.findViewById(R.id.text_disk_caption);
        procText = procTabView.findViewById(R.id.text_proc);
        batteryTempText = monitorTabView.findViewById(R.id.text_batteryt);
        batteryVoltageText = monitorTabView.findViewById(R.id.text_batteryv);
        ethText = monitorTabView.findViewById(R.id.text_ethwork);
        deviceInfoText = infoTabView.findViewById(R.id.text_device_info);
        // Shows "N/A" until the device report fills the text in.
        deviceInfoText.setText("N/A");
        tasksRecycler = tasksTabView.findViewById(R.id.recycle_tasks);
        viewPager = findViewById(R.id.viewpager);

        // Onboarding opens only when the "boarding" preference is false and this instance has not
        // already opened it.
        if (!boardingShown && !Prefs.getBoolean("boarding")) {
            boardingShown = true;
            startActivity(new Intent(this, BoardActivity.class));
            overridePendingTransition(R.anim.slide_in, R.anim.no_animation);
        }

        // The rest of initialization is posted as MainActivityInitTask variant 1 after a 100 ms
        // delay, once the tab views above exist.
        DialogsAndThreads.runDelayed(new MainActivityInitTask(this, 1), 100L);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        shareItem = menu.findItem(R.id.action_share);
        // The share item starts hidden.
        shareItem.setVisible(false);

        vipItem = menu.findItem(R.id.action_vip);
        // The premium entry shows only while the user has no premium access. onResume updates it
        // again.
        vipItem.setVisible(!PremiumActivity.hasPremiumAccess());

        searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);

        if (viewPager != null) {
            // Search is offered only on the tasks page. With no pager yet, it stays hidden.
            searchItem.setVisible(viewPager.getCurrentItem() == 1);
        }

        // Query text goes to MainActivityResultListener, and expanding or collapsing the item goes
        // to ExpandActionListener.
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new MainActivityResultListener(this));

            if (searchItem != null) {
                searchItem.setOnActionExpandListener(new ExpandActionListener(1, this, searchView));
            }

            // These are the AppCompat SearchView's internal text field and close button, found by
            // their appcompat ids so they can be recoloured and rewired.
            AutoCompleteTextView txtSearch = searchView.findViewById(R.id.search_src_text);
            ImageView cancelX = searchView.findViewById(R.id.search_close_btn);
            if (txtSearch != null) {
                txtSearch.setTextColor(Colors.getColor(this, R.color.color_text_inverted));
                txtSearch.setHintTextColor(Colors.getColor(this, R.color.color_hint));
            }
            if (cancelX != null) {
                // The close button's default behaviour is replaced by ClearSearchClickListener,
                // which receives the text field.
                cancelX.setOnClickListener(new ClearSearchClickListener(this, txtSearch));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home finishes the activity and then still falls through to
            // super.onOptionsItemSelected.
            finish();
        } else if (id == R.id.action_clear) {
            AppHelpers.logEvent("app_menu_clear");
            resetGraphs();
            return true;
        } else if (id == R.id.action_update) {
            AppHelpers.logEvent("app_menu_refresh");
            // The delay dialog is built only when canShowUi allows it. The event counts as handled
            // either way.
            if (AppHelpers.canShowUi(this)) {
                DialogsAndThreads alertDialog = new DialogsAndThreads(this);
                // Here the holder's contents are AlertController.AlertParams, while
                // executorHolder's contents are an ExecutorService.
                AlertController.AlertParams dialogParams = (AlertController.AlertParams) alertDialog.contents;
                dialogParams.mTitle = getString(R.string.app_name);

                final View view = View.inflate(this, R.layout.period_view, null);
                final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

                // Each stored index 0 to 3 checks one radio button. applyUpdateDelay turns the
                // same index into 500, 1000, 2000 or 5000 ms.
                int value = Prefs.getInt(1, "update_delay");
                int radioId = 0;
                switch (value) {
                    case 0:
                        radioId = R.id.radioRealtime;
                        break;
                    case 1:
                        radioId = R.id.radioVFast;
                        break;
                    case 2:
                        radioId = R.id.radioFast;
                        break;
                    case 3:
                        radioId = R.id.radioNormal;
                        break;
                }
                RadioButton radioButton = view.findViewById(radioId);
                radioButton.setChecked(true);
                // Radio changes go to UpdateDelayRadioListener, and the positive button to
                // ConfirmDialogListener variant 0.
                radioGroup.setOnCheckedChangeListener(new UpdateDelayRadioListener());

                dialogParams.mView = view;
                alertDialog.setPositiveButton(getString(R.string.app_yes), new ConfirmDialogListener(this, 0));
                alertDialog.create().show();
                return true;
            }
            return true;
        } else if (id == R.id.action_vip) {
            AppHelpers.logEvent("app_menu_premium");
            startActivity(new Intent(this, PremiumActivity.class));
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            return true;
        } else if (id == R.id.action_rate) {
            AppHelpers.logEvent("app_menu_rate");
            startActivity(new Intent(this, RateActivity.class));
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            return true;
        } else if (id == R.id.action_share_app) {
            AppHelpers.logEvent("app_menu_share_app");
            AppHelpers.share(this, "https://app-share.example", getString(R.string.app_share_app));
            return true;
        } else if (id == R.id.action_share) {
            // Page 2 shares the process text and page 3 the device info. Other pages share nothing
            // but still consume the click.
            if (viewPager.getCurrentItem() == 2) {
                AppHelpers.share(this, procText.getText().toString(), getString(R.string.app_share));
            } else if (viewPager.getCurrentItem() == 3) {
                AppHelpers.share(this, deviceInfoText.getText().toString(), getString(R.string.app_share));
            }
            return true;
        } else if (id == R.id.action_about) {
            AppHelpers.logEvent("app_menu_about");
            startActivity(new Intent(this, About.class));
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            // Consent info is requested on every resume for users without premium, only while
            // adManager's activity can show UI. Any exception is ignored.
            if (!PremiumActivity.hasPremiumAccess() && AppHelpers.canShowUi(adManager.activity)) {
                try {
                    ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                    adManager.consentInformation = UserMessagingPlatform.getConsentInformation(adManager.activity);
                    adManager.consentInformation.requestConsentInfoUpdate(adManager.activity, params, new ConsentUpdateListener(this.adManager), new ConsentUpdateFailureListener());
                } catch (Exception ignored) {
                }
            }
        }

        if (PermissionsActivity.permissionGranted) {
            // The static flag is cleared before the permission check, so one grant triggers the
            // initialization at most once.
            PermissionsActivity.permissionGranted = false;
            if (PermissionsActivity.hasRequiredPermissions(this)) {
                // MainActivityInitTask variant 0 runs on the executor only when every required
                // permission is now held.
                executorHolder.executeRestarting(new MainActivityInitTask(this, 0));
            }
        }

        if (vipItem != null) {
            // vipItem is null until the menu has been created.
            vipItem.setVisible(!PremiumActivity.hasPremiumAccess());
        }

        // MainActivityInitTask variant 2 runs in the background on every resume.
        DialogsAndThreads.runInBackground(new MainActivityInitTask(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingHelper billingHelper = PremiumActivity.billingHelper;
        if (billingHelper != null) {
            BillingClient client = billingHelper.client;
            // The connection ends only while the client is ready. The static reference is cleared
            // either way, so PremiumActivity no longer sees this helper.
            if (client != null && client.isReady()) {
                client.endConnection();
            }
            PremiumActivity.billingHelper = null;
        }

        // Stops StatsTask from being scheduled again after the activity is gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        // shutdownNow also interrupts running tasks. Nulling contents makes reloadTasks skip its shutdown
        // and wait from then on.
        if (executorHolder != null && executorHolder.contents != null) {
            ((ExecutorService) executorHolder.contents).shutdownNow();
            executorHolder.contents = null;
        }

        if (trafficUpdater != null) {
            ((app.monitor.RepeatingTimer) trafficUpdater.playbackParameters).cancel();
            if (!trafficUpdater.tracking) {
                trafficUpdater.tracking = true;
            }
        }

        if (appListUpdater != null) {
            ((app.monitor.RepeatingTimer) appListUpdater.receiver).cancel();
            if (!appListUpdater.registered) {
                appListUpdater.registered = true;
                ((MainActivityRefresher) appListUpdater.context).refreshOnUiThread();
            }
        }

        if (memUpdater != null) {
            ((app.monitor.RepeatingTimer) memUpdater.timer).cancel();
            if (!memUpdater.stopped) {
                memUpdater.stopped = true;
            }
        }
    }

    /**
     * The memory, traffic and refresh updaters all run at the current updateDelayMs.
     */
    public final void startUpdaters() {
        memUpdater = new SnapshotHolder(new MainActivityResultListener(this));
        memUpdater.start(updateDelayMs);

        trafficUpdater = new TrafficMeter(new MainActivityHolder(this));
        trafficUpdater.restart(updateDelayMs);

        // The old refresh timer is cancelled first so two timers never drive StatsTask together.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new app.monitor.RepeatingTimer(updateDelayMs);
        refreshTimer.start(new StatsTask(this, 3));
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Only requests a collection, since Runtime.gc() does not guarantee one runs.
        Runtime.getRuntime().gc();
    }

    /**
     * Maps the stored index to a period, so 0 gives 500 ms, 2 gives 2000 ms and 3 gives 5000 ms.
     * Any other value, including 1, gives 1000 ms.
     */
    public final void applyUpdateDelay() {
        switch (Prefs.getInt(1, "update_delay")) {
            case 0:
                updateDelayMs = 500;
                break;
            case 1:
                updateDelayMs = 1000;
                break;
            case 2:
                updateDelayMs = 2000;
                break;
            case 3:
                updateDelayMs = 5000;
                break;
            default:
                updateDelayMs = 1000;
                break;
        }
        // Only updaters that already exist pick up the new period. The others use it when
        // startUpdaters creates them.
        if (trafficUpdater != null) {
            trafficUpdater.restart(updateDelayMs);
        }
        if (memUpdater != null) {
            memUpdater.start(updateDelayMs);
        }
        if (appListUpdater != null) {
            appListUpdater.schedule(updateDelayMs);
        }

        // The graphs are cleared so the new period starts on empty series from x = 0.
        resetGraphs();
    }

    /**
     * Each graph is reset only once it exists, because the views stay null until initialization
     * assigns them. Every graph gets a fresh series whose fill colour is derived from its line
     * colour. The CPU and voltage series reuse blueColor, and the temperature series uses orangeColor.
     */
    public final void resetGraphs() {
        if (loadGraph != null) {
            // Bounds and x position return to 0 so the next sample starts at the graph's origin.
            loadMax = 0;
            loadMin = 0;
            loadX = 0;
            loadGraph.removeAllSeries();
            // The view is refreshed right after its series are removed, before the new empty
            // series is added.
            loadGraph.onDataChanged(true, true);
            loadSeries = new GraphSeries();
            loadSeries.styles.drawBackground = true;
            loadSeries.color = blueColor;
            loadSeries.styles.backgroundColor = AppHelpers.fillColor(blueColor);
            loadGraph.addSeries(loadSeries);
        }

        if (cpuGraph != null) {
            cpuMax = 0;
            cpuMin = 0;
            cpuX = 0;
            cpuGraph.removeAllSeries();
            cpuGraph.onDataChanged(true, true);
            cpuSeries = new GraphSeries();
            cpuSeries.styles.drawBackground = true;
            cpuSeries.styles.backgroundColor = AppHelpers.fillColor(blueColor);
            cpuSeries.color = blueColor;
            cpuGraph.addSeries(cpuSeries);
        }

        if (ramGraph != null) {
            ramMin = 0;
            ramMax = 0;
            ramX = 0;
            ramGraph.removeAllSeries();
            ramGraph.onDataChanged(true, true);
            ramSeries = new GraphSeries();
            ramSeries.styles.drawBackground = true;
            ramSeries.color = brownColor;
            ramSeries.styles.backgroundColor = AppHelpers.fillColor(brownColor);
            ramGraph.addSeries(ramSeries);
        }

        if (temperatureGraph != null) {
            // Zeroing batteryX here and again in the voltage block restarts both battery graphs at
            // x = 0.
            temperatureMax = temperatureMin = 0;
            batteryX = 0;
            temperatureGraph.removeAllSeries();
            temperatureGraph.onDataChanged(true, true);
            temperatureSeries = new GraphSeries();
            temperatureSeries.styles.drawBackground = true;
            temperatureSeries.color = orangeColor;
            temperatureSeries.styles.backgroundColor = AppHelpers.fillColor(orangeColor);
            temperatureGraph.addSeries(temperatureSeries);
        }
        if (voltageGraph != null) {
            voltageMin = 0;
            voltageMax = 0;
            batteryX = 0;
            voltageGraph.removeAllSeries();
            voltageGraph.onDataChanged(true, true);
            voltageSeries = new GraphSeries();
            voltageSeries.styles.drawBackground = true;
            voltageSeries.color = blueColor;
            voltageSeries.styles.backgroundColor = AppHelpers.fillColor(blueColor);
            voltageGraph.addSeries(voltageSeries);
        }
        if (rxGraph != null) {
            rxMin = 0;
            rxMax = 0;
            rxX = 0;
            rxGraph.removeAllSeries();
            rxGraph.onDataChanged(true, true);
            rxSeries = new GraphSeries();
            rxSeries.styles.drawBackground = true;
            rxSeries.color = redColor;
            rxSeries.styles.backgroundColor = AppHelpers.fillColor(redColor);
            rxGraph.addSeries(rxSeries);
        }
        if (txGraph != null) {
            txMin = 0;
            txMax = 0;
            txX = 0;
            txGraph.removeAllSeries();
            txGraph.onDataChanged(true, true);
            txSeries = new GraphSeries();
            txSeries.styles.drawBackground = true;
            txSeries.color = greenColor;
            txSeries.styles.backgroundColor = AppHelpers.fillColor(greenColor);
            txGraph.addSeries(txSeries);
        }
    }

    /**
     * Fixes the x window from 0 to 30 and the bottom at 0. With setYBounds the top is fixed at
     * 100, which suits values on a 0 to 100 scale.
     */
    public final void styleGraph(GraphView graph, boolean setYBounds) {
        GraphViewport viewport = graph.getViewport();
        viewport.xBoundsManual = true;
        viewport.xBoundsStatus = 3;
        graph.getViewport().currentViewport.bottom = 0.0;
        graph.getViewport().currentViewport.left = 0.0;
        graph.getViewport().currentViewport.right = 30.0;
        // The viewport is given a transparent background, and the grid colour comes from
        // color_grid.
        int color = Colors.getColor(this, R.color.color_transparent);
        graph.getViewport().backgroundColor = color;
        GridLabels gridLabelRenderer = graph.getGridLabelRenderer();
        int color1 = Colors.getColor(this, R.color.color_grid);
        gridLabelRenderer.styles.gridColor = color1;
        // reloadStyles runs after each style change to the grid label renderer so the change is
        // applied.
        gridLabelRenderer.reloadStyles();
        graph.getLegendRenderer().styles.getClass();
        LegendLabels legendRenderer = graph.getLegendRenderer();
        Colors.getColor(this, R.color.color_red);
        legendRenderer.styles.getClass();
        graph.setTitleColor(Colors.getColor(this, R.color.color_text));

        if (setYBounds) {
            GraphViewport viewport2 = graph.getViewport();
            viewport2.yBoundsManual = true;
            viewport2.yBoundsStatus = 3;
            graph.getViewport().currentViewport.top = 100.0;
        }
        GridLabels gridLabelRenderer2 = graph.getGridLabelRenderer();
        // A fixed label height of 30 and text size 13 are set even though both axes' labels are
        // hidden below.
        gridLabelRenderer2.labelHeight = 30;
        gridLabelRenderer2.labelHeightFixed = true;
        GridLabels gridLabelRenderer3 = graph.getGridLabelRenderer();
        gridLabelRenderer3.styles.textSize = 13;
        gridLabelRenderer3.reloadStyles();
        graph.getGridLabelRenderer().styles.horizontalLabelsVisible = false;
        graph.getGridLabelRenderer().padding = 25;
        graph.getGridLabelRenderer().styles.verticalLabelsVisible = false;
    }
}
