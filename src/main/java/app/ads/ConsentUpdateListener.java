/*
 * After consent information updates, loads the consent form for the main activity when the user
 * can be shown one. A successful load is handed to ConsentFormLoadListener, which decides whether
 * to show it.
 */
package app.ads;

import app.util.AppHelpers;

import com.belromex.activity.extensions.AdManager;
import com.belromex.activity.ui.MainActivity;
import com.belromex.activity.ui.PremiumActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final AdManager manager;

    public ConsentUpdateListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdManager adManager = this.manager;
        // The form is loaded only when AppHelpers.canShowUi accepts the activity, a form is available, and the
        // user lacks premium access.
        if (AppHelpers.canShowUi(adManager.activity) && adManager.consentInformation.isConsentFormAvailable()) {
            MainActivity launcher = adManager.activity;
            if (!PremiumActivity.hasPremiumAccess()) {
                try {
                    // The same activity serves as load context and as the later host of the form.
                    UserMessagingPlatform.loadConsentForm(launcher, new ConsentFormLoadListener(adManager, launcher), new ConsentFormLoadFailureListener());
                } catch (Exception ignored) {

                }
            }
        }
    }
}
