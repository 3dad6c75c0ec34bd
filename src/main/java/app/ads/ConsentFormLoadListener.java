/*
 * Shows a freshly loaded consent form over the main activity, but only when the manager's consent
 * status requires it.
 */
package app.ads;

import com.belromex.activity.extensions.AdManager;
import com.belromex.activity.ui.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;
    public final AdManager manager;

    public ConsentFormLoadListener(AdManager adManager, MainActivity mainActivity) {
        this.manager = adManager;
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is shown only when the status equals 2; any other status leaves the loaded form
        // unused.
        if (this.manager.consentInformation.getConsentStatus() == 2) {
            consentForm.show(this.activity, new ConsentFormDismissListener());
        }
    }
}
