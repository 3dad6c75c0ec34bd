/*
 * Saves the chosen update speed under update_delay as an index from 0 to 3.
 */
package app.handlers;

import android.widget.RadioGroup;

import com.belromex.activity.R;

import app.prefs.Prefs;

public final class UpdateDelayRadioListener implements RadioGroup.OnCheckedChangeListener {
    // Stores the index of the checked update speed; unknown ids fall back to 0.
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The ternary gives 0 for radioRealtime and 3 for any other id, and the chain below then
        // overrides it, so 3 is kept only for radioNormal. For example, radioFast first gets 3 and
        // ends as 2.
        int value = checkedId == R.id.radioRealtime ? 0 : 3;
        if (checkedId == R.id.radioVFast) {
            value = 1;
        } else if (checkedId == R.id.radioFast) {
            value = 2;
        } else if (checkedId != R.id.radioNormal) {
            value = 0;
        }
        Prefs.writeInt(value, "update_delay");
    }
}
