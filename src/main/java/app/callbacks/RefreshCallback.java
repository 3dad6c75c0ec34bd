package app.callbacks;

/**
 * Asked to refresh the main screen's task views from the main thread (MainActivityRefresher).
 */
public interface RefreshCallback {
    void refreshOnUiThread();
}
