/*
 * Drives the watch face's settings screen under Robolectric and checks what it shows and the
 * settings messages it sends to the watch. It also covers the premium lock and purchase flow, the
 * weather service start, Fit sign-in handling, Analytics hits and the rating dialog. Each test
 * seeds state first (a stored data item, an owned premium SKU, rating counters or a Fit failure),
 * then opens the screen through WearHost. Results are read back from the controls, the
 * sent-message list, shadows of started activities and services, or the tracker, and assertSends
 * is the shared check for settings messages.
 */
package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;

import com.android.vending.billing.InAppBillingService;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The settings screen as the system starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigActivityTest {
    private Application app;
    /**
     * The local node id, passed to the screen as its peer; every settings message is expected to
     * go to it.
     */
    private String node;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        node = WearHost.localNodeId(app);
    }

    private List<MessageApi.SentMessage> sent() {
        return Wearable.MessageApi.sentMessages(app);
    }

    /**
     * Counts distinct slide names over 40 steps of moveNextPosition, so it is exact only for
     * sliders with at most 40 slides; the expected 17 and 7 fit.
     */
    private static int sliderCount(SliderLayout slider) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            names.add(current(slider));
            slider.moveNextPosition();
        }
        return names.size();
    }

    /**
     * The slide's "extra" bundle string is the setting value it stands for, such as "Mandala 13".
     */
    private static String current(SliderLayout slider) {
        return slider.getCurrentSlider().getBundle().getString("extra");
    }

    @Test
    public void controlsShowTheStoredSettings() {
        // TemperatureScale 1 checks the Celsius button, TimeUnit 1 (ConverterUtil's TIME_UNIT_24)
        // leaves the time-unit switch off, and SHOWDATE 1 turns the date switch on.
        WearHost.putDataItem(app, Consts.PATH_CONFIG, "TemperatureScale", 1, "TimeUnit", 1, "SHOWDATE", 1,
                "Background", "Mandala 13", "numberz", "Numbers 4", "TEXTCOLOR", "Yellow", "TIMEOUT", "30 seconds");
        Activity screen = WearHost.openSettings(app, node);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.container).getVisibility());
        assertEquals(R.id.celsiusRadioButton, ((RadioGroup) screen.findViewById(R.id.scaleRadioGroup)).getCheckedRadioButtonId());
        assertFalse(((Switch) screen.findViewById(R.id.switch_time_unit)).isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.date_switch)).isChecked());
        assertEquals("Mandala 13", current((SliderLayout) screen.findViewById(R.id.slider)));
        assertEquals("Numbers 4", current((SliderLayout) screen.findViewById(R.id.slider1)));
        // The numbers choice shows in both its slider and its spinner.
        assertEquals("Numbers 4", ((Spinner) screen.findViewById(R.id.numbersSpinner)).getSelectedItem());
        assertEquals("Yellow", ((Spinner) screen.findViewById(R.id.text_color_spinner)).getSelectedItem());
        assertEquals("30 seconds", ((Spinner) screen.findViewById(R.id.timeoutSpinner)).getSelectedItem());
    }

    @Test
    public void withNothingStoredTheDefaultsShow() {
        // With no data item, the screen falls back to Mandala 11, Numbers 1, Black text, Red hands
        // and Watch Default for the timeout.
        Activity screen = WearHost.openSettings(app, node);

        assertEquals("Mandala 11", current((SliderLayout) screen.findViewById(R.id.slider)));
        assertEquals("Numbers 1", current((SliderLayout) screen.findViewById(R.id.slider1)));
        assertEquals(17, sliderCount((SliderLayout) screen.findViewById(R.id.slider)));
        assertEquals(7, sliderCount((SliderLayout) screen.findViewById(R.id.slider1)));
        assertEquals("Black", ((Spinner) screen.findViewById(R.id.text_color_spinner)).getSelectedItem());
        assertEquals("Red", ((Spinner) screen.findViewById(R.id.hand_color_spinner)).getSelectedItem());
        assertEquals("Watch Default", ((Spinner) screen.findViewById(R.id.timeoutSpinner)).getSelectedItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fahrenheitRadioButton).getVisibility());
    }

    /**
     * Selects the item equal to item by position; with no match, the selection stays as it was.
     */
    private static void select(Activity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
    }

    private static void click(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
    }

    private static void clickCurrentSlide(Activity screen, int sliderId) {
        ((SliderLayout) screen.findViewById(sliderId)).getCurrentSlider().getView().performClick();
    }

    /** Runs change and checks that what it sent to the peer's settings path is key = value alone. */
    private void assertSends(Runnable change, String key, Object value) {
        // Only messages sent after this point are checked, so earlier changes in the same test
        // don't count.
        int before = sent().size();
        change.run();
        WearHost.idleFor(100);
        // More than one new message may arrive, but each must pass the checks below, so a change
        // that also sends another key fails.
        assertTrue(key + " sent", sent().size() > before);
        for (MessageApi.SentMessage message : sent().subList(before, sent().size())) {
            assertEquals(node, message.nodeId);
            assertEquals(Consts.PATH_CONFIG, message.path);
            // DataMaps are compared by their toString form, against one built with
            // WearHost.dataMap from the same key and value.
            assertEquals(WearHost.dataMap(key, value).toString(), DataMap.fromByteArray(message.data).toString());
        }
    }

    @Test
    public void eachControlSendsItsSetting() {
        // Premium is owned here, so the premium controls below are enabled and can send.
        InAppBillingService.markOwned(app, "premium");
        final Activity screen = WearHost.openSettings(app, node);

        // The time-unit click sends 0, ConverterUtil's TIME_UNIT_12; each other switch and the
        // Celsius button send 1.
        assertSends(() -> click(screen, R.id.switch_time_unit), "TimeUnit", 0);
        assertSends(() -> click(screen, R.id.time_switch), "SHOWTIME", 1);
        assertSends(() -> click(screen, R.id.switch_analog), "SHOWANALOG", 1);
        assertSends(() -> click(screen, R.id.date_switch), "SHOWDATE", 1);
        assertSends(() -> click(screen, R.id.show_weather_switch), "SHOWWEATHER", 1);
        assertSends(() -> click(screen, R.id.battery_switch), "SHOWBATTERY", 1);
        assertSends(() -> click(screen, R.id.fit_auth_switch), "FitEnabled", 1);
        assertSends(() -> click(screen, R.id.celsiusRadioButton), "TemperatureScale", 1);
        // Interval items are sent in milliseconds: 1 hour = 3,600,000 and 15 minutes = 900,000.
        assertSends(() -> select(screen, R.id.intervalSpinner, "1 hour"), "RequireInterval", 3600000);
        assertSends(() -> select(screen, R.id.intervalSpinner, "15 minutes"), "RequireInterval", 900000);
        assertSends(() -> select(screen, R.id.text_color_spinner, "Green"), "TEXTCOLOR", "Green");
        assertSends(() -> select(screen, R.id.backgroundSpinner, "Mandala 12"), "Background", "Mandala 12");
        assertSends(() -> select(screen, R.id.timeoutSpinner, "1 minute"), "TIMEOUT", "1 minute");
        assertSends(() -> select(screen, R.id.numbersSpinner, "Numbers 2"), "numberz", "Numbers 2");
        assertSends(() -> select(screen, R.id.tick_color_spinner, "Blue"), "TICKCOLOR", "Blue");
        assertSends(() -> select(screen, R.id.hand_color_spinner, "Yellow"), "HANDCOLOR", "Yellow");
        // Clicking the slide already showing sends its name, here the defaults Numbers 1 and
        // Mandala 11.
        assertSends(() -> clickCurrentSlide(screen, R.id.slider1), "numberz", "Numbers 1");
        assertSends(() -> clickCurrentSlide(screen, R.id.slider), "Background", "Mandala 11");
    }

    @Test
    public void withoutAPeerNothingIsSent() {
        // With a null peer, neither a switch click nor a slide click may send anything.
        Activity screen = WearHost.openSettings(app, null);
        click(screen, R.id.date_switch);
        clickCurrentSlide(screen, R.id.slider);
        WearHost.idle();
        assertTrue(sent().isEmpty());
    }

    @Test
    public void unpaidPremiumControlsAreLockedAndThePurchaseEndsUnpaid() {
        // The controller is kept so the screen can be paused and resumed later; premium is not
        // owned in this test.
        ActivityController<WeatherWatchFaceConfigActivity> controller = WearHost.startSettings(app, node);
        Activity screen = controller.get();
        // The controls that stay disabled until premium is owned.
        int[] premium = {R.id.show_weather_switch, R.id.fit_auth_switch, R.id.battery_switch, R.id.timeoutSpinner,
                R.id.intervalSpinner, R.id.celsiusRadioButton, R.id.fahrenheitRadioButton};
        for (int id : premium) {
            assertFalse(screen.findViewById(id).isEnabled());
        }
        // The refresh button stays visible while unpaid; clicking it below starts the purchase.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_refresh_button).getVisibility());

        SliderLayout backgrounds = screen.findViewById(R.id.slider);
        // Steps to the first background slide whose name contains Premium.
        while (!current(backgrounds).contains("Premium")) {
            backgrounds.moveNextPosition();
        }
        clickCurrentSlide(screen, R.id.slider);
        // A premium slide sends nothing and shows a toast instead.
        assertTrue(sent().isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Premium background"));
        // The slider is the only background chooser shown; the background spinner offers premium ones too.
        assertFalse(screen.findViewById(R.id.backgroundSpinner).isShown());

        controller.pause().stop().restart().resume();               // Home, then back to the screen
        // After coming back, the refresh button starts the purchase screen for a result with
        // RC_REQUEST.
        click(screen, R.id.btn_refresh_button);
        ShadowActivity.IntentForResult purchase = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WeatherWatchFaceConfigActivity.RC_REQUEST, purchase.requestCode);
        // A canceled purchase leaves every premium control disabled.
        shadowOf(screen).receiveResult(purchase.intent, Activity.RESULT_CANCELED, null);
        for (int id : premium) {
            assertFalse(screen.findViewById(id).isEnabled());
        }
    }

    @Test
    public void ownedPremiumUnlocksTheControls() {
        InAppBillingService.markOwned(app, "premium");
        Activity screen = WearHost.openSettings(app, node);
        for (int id : new int[]{R.id.show_weather_switch, R.id.fit_auth_switch, R.id.battery_switch,
                R.id.timeoutSpinner, R.id.intervalSpinner, R.id.celsiusRadioButton, R.id.fahrenheitRadioButton}) {
            assertTrue(screen.findViewById(id).isEnabled());
        }
        // Owned premium hides the refresh button as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_refresh_button).getVisibility());
    }

    @Test
    public void showWeatherStartsTheWeatherServiceForThePeer() {
        InAppBillingService.markOwned(app, "premium");
        Activity screen = WearHost.openSettings(app, node);
        assertSends(() -> click(screen, R.id.show_weather_switch), "SHOWWEATHER", 1);
        // Turning weather on starts WeatherService with the peer as its PeerId extra, which the
        // service requires before it fetches or sends anything.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WeatherService.class.getName(), service.getComponent().getClassName());
        assertEquals(node, service.getStringExtra("PeerId"));
    }

    @Test
    public void fitSignInIsResolvedOrReported() {
        InAppBillingService.markOwned(app, "premium");
        Activity screen = WearHost.openSettings(app, node);
        // SIGN_IN_REQUIRED comes with a resolution intent, so the screen is expected to start that
        // intent for a result.
        Fitness.setSignInFailure(app, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, new Intent("sign-in")));
        assertSends(() -> click(screen, R.id.fit_auth_switch), "FitEnabled", 1);
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, signIn.requestCode);                       // REQUEST_OAUTH

        // The sign-in screen answers OK and the client connects again; now it fails without a way out.
        Fitness.setSignInFailure(app, new ConnectionResult(ConnectionResult.SERVICE_MISSING, null));
        // OK from sign-in, but the next failure, SERVICE_MISSING, has no resolution, so the switch
        // ends up off and a dialog shows.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        WearHost.idle();
        assertFalse(((Switch) screen.findViewById(R.id.fit_auth_switch)).isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTrackerGetsTheScreenAndTheLoadEvent() {
        WearHost.openSettings(app, node);
        // Hits are in the order sent: &t is the hit type, &cd the screen name, and &ec and &ea the
        // event category and action.
        List<Map<String, String>> hits = ((AnalyticsApplication) app).getDefaultTracker().sentHits();
        assertEquals("screenview", hits.get(0).get("&t"));
        assertEquals("Image~Main config screen launched", hits.get(0).get("&cd"));
        assertEquals("Test", hits.get(1).get("&ec"));
        assertEquals("Load", hits.get(1).get("&ea"));
    }

    @Test
    public void theRatingDialogComesPastTheThresholds() {
        // A fresh opening is launch 1 with no first-launch time stored yet, so no dialog shows.
        WearHost.openSettings(app, node);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // 6 stored launches and a first launch 4 × 86,400,000 = 345,600,000 ms ago make the next
        // opening launch 7 after 4 of 3 days, so it asks.
        app.getSharedPreferences(AppRater.PREFS_NAME, 0).edit().putLong("launch_count", 6)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).apply();
        Activity screen = WearHost.openSettings(app, node);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Rate opens the store page for this package's id through ACTION_VIEW.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WearHost.idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pelvotia.wearable.mandalafaces", store.getDataString());
    }

    @Test
    public void convertTimeStringToInt_readsHoursMinutesAndSeconds() throws Exception {
        Activity screen = WearHost.openSettings(app, node);
        // The method is private, so it is reached by reflection on the opened screen.
        Method convert = WeatherWatchFaceConfigActivity.class.getDeclaredMethod("convertTimeStringToInt", String.class);
        convert.setAccessible(true);
        // The result is the number times the unit in ms: 2 hours = 7,200,000, 15 minutes = 900,000
        // and 30 seconds = 30,000; an unknown unit such as days gives 0.
        assertEquals(2 * 3600000, convert.invoke(screen, "2 hours"));
        assertEquals(15 * 60000, convert.invoke(screen, "15 minutes"));
        assertEquals(30000, convert.invoke(screen, "30 seconds"));
        assertEquals(0, convert.invoke(screen, "10 days"));
    }
}
