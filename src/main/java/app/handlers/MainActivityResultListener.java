package app.handlers;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.n3_2;

import com.belromex.activity.ui.MainActivity;

import app.results.ResultRunnable;
import app.sysinfo.CpuInfo;

public final class MainActivityResultListener implements n3_2 {
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity activity) {
        this.activity = activity;
    }

    public void hideProgressViews(CpuInfo cpuInfo) {
        // A non-null CPU result hides the CPU text and the CPU graph; null leaves them
        // unchanged.
        if (cpuInfo != null) {
            activity.cpuText.setVisibility(View.GONE);
            activity.cpuGraph.setVisibility(View.GONE);
        }
    }

    public void showOnUiThread(Object memoryInfo) {
        Context applicationContext = activity.getApplicationContext();
        // The work goes to DialogsAndThreads.runOnUi with the application context rather than the activity.
        app.util.DialogsAndThreads.runOnUi(activity, new ResultRunnable(5, this, memoryInfo, applicationContext, false));
    }
}
