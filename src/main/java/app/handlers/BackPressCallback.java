package app.handlers;

import androidx.activity.OnBackPressedCallback;

/**
 * The back handler of the onboarding and premium screens (mode 0 board, 1 permissions, 2
 * premium). While enabled it takes the back press, so back does not leave the screen; the
 * screens are left through their own buttons.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int mode;

    public BackPressCallback(boolean enabled, int mode) {
        super(enabled);
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        // Held: nothing happens on back.
    }
}
