/*
 * Relays check changes from a compound button to one of two targets chosen by kind. Kind 0
 * forwards to the listener held in the chip's j field when one is set. Any other kind passes the
 * target, the button and the new state to SwitchView.b.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.yandex.div.internal.widget.SwitchView;

import listeners.CheckedChangeCallback;

/** Forwards check changes either to a Chip's inner listener (kind 0) or to SwitchView. */
public final class CheckChangeRelay implements CompoundButton.OnCheckedChangeListener {

    /**
     * Any value other than 0 takes the SwitchView path.
     */
    public final int kind;
    public final Object target;

    public CheckChangeRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0: {
                CompoundButton.OnCheckedChangeListener inner = ((Chip) target).j;
                // A null listener drops the change silently.
                if (inner != null) inner.onCheckedChanged(button, checked);
                return;
            }
            default:
                SwitchView.b((CheckedChangeCallback) target, button, checked);
                return;
        }
    }
}
