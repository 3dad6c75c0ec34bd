// Stand-in for androidx.activity OnBackPressedCallback: an enabled flag and the back handler.
package androidx.activity;

public abstract class OnBackPressedCallback {
    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Called for a back press while this callback is enabled. */
    public abstract void handleOnBackPressed();
}
