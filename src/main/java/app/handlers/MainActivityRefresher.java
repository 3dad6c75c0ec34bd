package app.handlers;

import com.belromex.activity.ui.MainActivity;

import app.callbacks.RefreshCallback;

/**
 * Also serves as the bottom navigation listener and as the ReceiverRegistry callback.
 */
public final class MainActivityRefresher implements RefreshCallback {
    public final MainActivity activity;

    public MainActivityRefresher(MainActivity activity) {
        this.activity = activity;
    }

    public void refreshOnUiThread() {
        MainActivityUpdateTask task = new MainActivityUpdateTask(this, 1);
        androidx.appcompat.app.k_2.o(this.activity, task);
    }
}
