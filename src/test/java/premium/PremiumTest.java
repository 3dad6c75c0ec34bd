/*
 * Robolectric tests of premium state: the PremiumActivity plan dialog and restore with no store, a
 * launch against a store that owns a purchase, the recent-check window kept in the default
 * SharedPreferences, and direct calls to the billing listener that turn store answers into premium
 * access. The tests share the static BillingClient.testOwnedPurchases list, the prefs file, and
 * PremiumActivity's static billingHelper and hasPremiumAccess(). paidStore must run before the
 * launch it is meant to affect.
 */
package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belromex.activity.R;
import com.belromex.activity.ui.MainActivity;
import com.belromex.activity.ui.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.bridge.ListenerHub;
import billing.BillingHelper;
import billing.BillingStateListener;
import start.StartApp;

/** The premium screen, and the premium state from the store to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Empties the static owned-purchases list and destroys the tracked activities, so a paid state
     * cannot carry into the next test.
     */
    @After
    public void unpaid() throws InterruptedException {
        BillingClient.testOwnedPurchases.clear();
        StartApp.stopAll();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The package name plus "_preferences" is the file that PreferenceManager's default
        // SharedPreferences uses, so this reads the same keys the app writes.
        return app().getSharedPreferences(app().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Test-only paid store: the Play Store is installed and owns one purchased product. */
    private static void paidStore(int purchaseState) {
        // Installing a package named com.android.vending in the shadow package manager makes the
        // store appear present to the app.
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        shadowOf(app().getPackageManager()).installPackage(vending);
        BillingClient.testOwnedPurchases.add(new Purchase(Collections.singletonList("premium_home"), purchaseState));
    }

    // The integrity check runs at onResume and finishes the screen once its reaction is posted, so
    // the screen is used as created and started, before that.
    @Test
    public void planDialogThenRefusedPurchaseAndEmptyRestore() {
        // Opened without the from_onboarding extra; the asserts expect next to be hidden and
        // restore to be shown.
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(app(), PremiumActivity.class)).create().start().postCreate(null).get();
        assertEquals(View.GONE, screen.nextButton.getVisibility());
        assertEquals(View.VISIBLE, screen.restoreButton.getVisibility());

        // Opening the plan dialog already sets offerPremium to true.
        screen.purchaseButton.performClick();
        AlertDialog plans = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(plans.isShowing());
        RadioButton home = plans.findViewById(R.id.premium_radio_home);
        RadioButton corp = plans.findViewById(R.id.premium_radio_enterprise);
        assertEquals(screen.getString(R.string.app_premium_type_home), home.getText().toString());
        assertEquals(screen.getString(R.string.app_premium_type_corp), corp.getText().toString());
        assertTrue(prefs().getBoolean("offerPremium", false));

        // Checking a plan closes the dialog at once; the failure dialog from the purchase attempt
        // appears only after the looper runs.
        corp.setChecked(true);
        assertFalse(plans.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(failure.isShowing());
        // The message is the failure string, then "\nMessage: " and the billing debug text, here
        // "Billing unavailable" because no store is connected.
        assertEquals(screen.getString(R.string.app_premium_fail) + "\nMessage: Billing unavailable",
                shadowOf(failure).getMessage().toString());
        assertFalse(screen.isFinishing());

        // Restore shows the please-wait toast at once; after the looper runs, no other toast
        // replaces it, there is still no premium, and the screen stays open.
        screen.restoreButton.performClick();
        assertEquals(screen.getString(R.string.app_please_wait), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PremiumActivity.hasPremiumAccess());
        assertEquals(screen.getString(R.string.app_please_wait), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidStoreHidesVipItemAndBanner() throws Exception {
        // Must precede the launch so the app's store query sees the purchase.
        paidStore(Purchase.PurchaseState.PURCHASED);
        MainActivity main = (MainActivity) StartApp.launch(600).get();
        assertTrue(PremiumActivity.hasPremiumAccess());
        assertFalse(main.vipItem.isVisible());
        assertEquals(View.GONE, main.adManager.bannerContainer.getVisibility());
        assertNull(main.adManager.adView);
        // The owned product id is stored as the check value.
        assertEquals("premium_home", prefs().getString("billing_check_value", null));
    }

    @Test
    public void recentCheckIsReusedAndMissingStoreGivesState3() throws Exception {
        // Fresh prefs hold no check time.
        assertFalse(BillingHelper.hasRecentCheck(app(), 5));
        // No Play Store under Robolectric: no connection, a check with no result, not premium.
        MainActivity main = (MainActivity) StartApp.launch(300).get();
        // The launch sets this static helper.
        BillingHelper helper = PremiumActivity.billingHelper;
        // The connection attempt has ended without a ready client, yet a check time is recorded
        // with no value, so the vip item stays visible.
        assertFalse(helper.connecting);
        assertFalse(helper.client.isReady());
        assertTrue(BillingHelper.hasRecentCheck(app(), 5));
        assertFalse(prefs().contains("billing_check_value"));
        assertTrue(main.vipItem.isVisible());

        // Window: under the given minutes only; a time ahead of the clock or zero minutes is stale.
        long now = System.currentTimeMillis();
        // Four minutes old is inside a five-minute window, while a zero-minute window treats even
        // this as stale.
        prefs().edit().putLong("billing_check_time", now - 4 * 60_000L).commit();
        assertTrue(BillingHelper.hasRecentCheck(app(), 5));
        assertFalse(BillingHelper.hasRecentCheck(app(), 0));
        // Five minutes or more is stale, so the bound is exclusive.
        prefs().edit().putLong("billing_check_time", now - 5 * 60_000L).commit();
        assertFalse(BillingHelper.hasRecentCheck(app(), 5));
        // A time ahead of the clock counts as stale rather than recent.
        prefs().edit().putLong("billing_check_time", now + 60_000L).commit();
        assertFalse(BillingHelper.hasRecentCheck(app(), 5));

        // A recent check skips the store even when it would answer paid.
        BillingHelper.saveCheck(app(), null);
        // The preceding saveCheck(null) stamps a fresh check with no product, so the store is
        // skipped even though it now owns a purchase.
        paidStore(Purchase.PurchaseState.PURCHASED);
        MainActivity again = (MainActivity) StartApp.launch(300).get();
        assertFalse(PremiumActivity.billingHelper.client.isReady());
        assertFalse(PremiumActivity.hasPremiumAccess());
        assertTrue(again.vipItem.isVisible());
    }

    @Test
    public void storeAnswersMapToPremiumState() {
        // Built without any activity, so only the listener's own handling is exercised.
        BillingHelper helper = new BillingHelper(app());
        BillingStateListener listener = new BillingStateListener(helper, new ListenerHub(new Object(), 24));
        BillingResult ok = new BillingResult(BillingClient.BillingResponseCode.OK, "");

        // A failed setup or query records nothing.
        helper.connecting = true;
        // A failed setup clears the connecting flag.
        listener.onBillingSetupFinished(new BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, ""));
        // An ERROR response is ignored even when it carries a purchased product.
        listener.onQueryPurchasesResponse(new BillingResult(BillingClient.BillingResponseCode.ERROR, ""),
                Collections.singletonList(new Purchase(Collections.singletonList("x"), Purchase.PurchaseState.PURCHASED)));
        assertFalse(helper.connecting);
        assertFalse(prefs().contains("def_oo"));
        assertFalse(BillingHelper.hasRecentCheck(app(), 5));

        // Pending purchases and purchases without products are not owned.
        listener.onQueryPurchasesResponse(ok, Arrays.asList(
                new Purchase(Collections.singletonList("pending"), Purchase.PurchaseState.PENDING),
                new Purchase(Collections.<String>emptyList(), Purchase.PurchaseState.PURCHASED)));
        // An OK answer with no purchase that counts leaves premium off but still stamps the check
        // time.
        assertFalse(PremiumActivity.hasPremiumAccess());
        assertTrue(BillingHelper.hasRecentCheck(app(), 5));

        // Any PURCHASED purchase with products grants premium; the first product in its list is
        // the one stored.
        listener.onQueryPurchasesResponse(ok, Arrays.asList(
                new Purchase(Collections.singletonList("pending"), Purchase.PurchaseState.PENDING),
                new Purchase(Arrays.asList("premium_corp", "other"), Purchase.PurchaseState.PURCHASED)));
        assertTrue(PremiumActivity.hasPremiumAccess());
        assertEquals("premium_corp", prefs().getString("billing_check_value", null));

        // A later answer without the purchase takes premium away again.
        listener.onQueryPurchasesResponse(ok, null);
        // Under OK, a null list counts as owning nothing rather than being ignored.
        assertFalse(PremiumActivity.hasPremiumAccess());
    }
}
