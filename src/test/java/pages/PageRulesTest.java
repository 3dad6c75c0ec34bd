/*
 * Checks the text that DeviceInfoReport.buildInfoSection builds for section 1 (battery), section 2
 * (SIM) and section 3 (device). It uses Robolectric's battery broadcast, telephony and permission
 * shadows to set up each case. It also checks how the proc page handles a file it can't read. Each
 * case asserts exact lines or fragments, so a change to a label or a mapping fails here.
 */
package pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.belromex.activity.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import app.deviceinfo.DeviceInfoReport;
import start.StartApp;

/** The rules the information sections and the proc page rest on. */
@RunWith(RobolectricTestRunner.class)
public class PageRulesTest {
    private ActivityController<?> controller;

    @After
    public void stop() throws InterruptedException {
        StartApp.stopAll();
    }

    /**
     * Posts the intent as the sticky battery broadcast, which replaces any earlier one, then
     * returns section 1; with null it reads whichever sticky is current.
     */
    static String battery(Activity activity, Intent sticky) {
        if (sticky != null) activity.sendStickyBroadcast(sticky.setAction(Intent.ACTION_BATTERY_CHANGED));
        return DeviceInfoReport.buildInfoSection(activity, 1).toString();
    }

    @Test
    public void batterySectionMapsStatusHealthAndSource() {
        // The null case has to come first, because once a sticky is sent every later call sees it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No battery broadcast at all: zero readings, "N/A" for the missing values.
        assertEquals("Battery\nCharge level: 0%\nCharging: No\nTechnology: N/A\nTemperature: 0.00 \u00b0C\n"
                + "Voltage: 0 mV\nHealth: Has issues\nCharging via: N/A", battery(activity, null));
        // Level 3 of scale 4 gives 75 %, and a temperature of 312 gives 31.20 °C.
        String usb = battery(activity, new Intent().putExtra(BatteryManager.EXTRA_LEVEL, 3)
                .putExtra(BatteryManager.EXTRA_SCALE, 4)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4012)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals("Battery\nCharge level: 75%\nCharging: Yes\nTechnology: Li-ion\nTemperature: 31.20 \u00b0C\n"
                + "Voltage: 4012 mV\nHealth: Good\nCharging via: USB", usb);
        // No level or scale this time; an empty technology shows as N/A and overheating shows as
        // "Has issues".
        String ac = battery(activity, new Intent()
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "")
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // BATTERY_STATUS_FULL also reads as charging.
        assertTrue(ac, ac.contains("Charging: Yes\nTechnology: N/A\n") && ac.contains("Health: Has issues\nCharging via: AC charger"));
        String wireless = battery(activity, new Intent()
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_WIRELESS));
        // Discharging reads as not charging, and the charging-source line ends the section.
        assertTrue(wireless, wireless.contains("Charging: No\n") && wireless.endsWith("Charging via: Wireless"));
    }

    @Test
    public void simSectionNeedsThePhoneStatePermissionAndListsEachSim() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without READ_PHONE_STATE the SIM section is an empty string, not a heading with no rows.
        assertEquals("", DeviceInfoReport.buildInfoSection(activity, 2).toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimCountryIso("DE");
        shadowOf(telephony).setNetworkOperatorName("Big Net");
        // One active subscription, so the section lists one SIM card with its own fields.
        shadowOf(activity.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(7).setCarrierName("Big Net").setNumber("+4912345")
                        .setDisplayName("Work").setCountryIso("de").setIccId("8949").setSimSlotIndex(1)
                        .setMcc("262").setMnc("01").buildSubscriptionInfo());
        String sim = DeviceInfoReport.buildInfoSection(activity, 2).toString();
        // "Big Net" appears as big_net: lowercased, with the blank turned into '_'.
        assertTrue(sim, sim.startsWith("SIM\nCountry: de\nCarrier: big_net\nSIM cards: 1\n"));
        assertTrue(sim, sim.contains("Carrier name: Big Net\nNumber: +4912345\nDisplay name: Work\n"));
        // The slot and the subscription id, 1 and 7, come from the subscription.
        assertTrue(sim, sim.contains("SIM slot: 1\nSubscription ID: 7"));
    }

    @Test
    public void yesNoAndEmptyValuesInTheDeviceSection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Yes", DeviceInfoReport.yesOrNo(true));
        assertEquals("No", DeviceInfoReport.yesOrNo(false));
        String device = DeviceInfoReport.buildInfoSection(activity, 3).toString();
        // Robolectric reports no radio version: shown as "N/A"; no su binary on the host's paths.
        assertTrue(device, device.startsWith("Device\nIdentifiers\n") && device.contains("\nRadio version: N/A\n"));
        // Uptime leads with the hours, so a short test run begins with 00:.
        assertTrue(device, device.contains("\nRoot: No\n") && device.contains("\nUptime: 00:"));
    }

    @Test
    public void unreadableProcFileShowsTheError() throws Exception {
        controller = StartApp.launch(600);
        MainActivity activity = PagesTest.openPage(2, controller);
        CharSequence before = activity.procText.getText();
        // Resetting first ensures that the toast checked below comes from this reload.
        ShadowToast.reset();
        MainActivity.reloadTasks(activity, "/proc/no_such_entry");
        StartApp.run(400);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/proc/no_such_entry"));
        // The failed read leaves the previously shown text in place.
        assertEquals(before.toString(), activity.procText.getText().toString());
    }
}
