/*
 * Checks AppRater's thresholds and its stop flag under Robolectric by seeding the stored counters
 * and reading the latest alert dialog.
 */
package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    private static final long DAY = 24 * 3600 * 1000L;

    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences(AppRater.PREFS_NAME, 0);
    }

    /**
     * Stores launches and a first launch daysSinceFirst days ago, then runs one launch, which adds
     * one to the count. reset clears the last dialog, so null means this launch showed none.
     */
    private AlertDialog launchAfter(long launches, long daysSinceFirst) {
        prefs.edit().putLong("launch_count", launches)
                .putLong("date_firstlaunch", System.currentTimeMillis() - daysSinceFirst * DAY).apply();
        ShadowAlertDialog.reset();
        new AppRater().app_launched(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void asksOnlyPastBothThresholds() {
        // Launch 6 of 7 after 4 days, then launch 8 after only 2 of 3 days: each misses one
        // threshold.
        assertNull(launchAfter(AppRater.LAUNCHES_UNTIL_PROMPT - 2, AppRater.DAYS_UNTIL_PROMPT + 1));
        assertNull(launchAfter(AppRater.LAUNCHES_UNTIL_PROMPT, AppRater.DAYS_UNTIL_PROMPT - 1));
        // Launch 7 after 4 days meets both thresholds.
        assertNotNull(launchAfter(AppRater.LAUNCHES_UNTIL_PROMPT - 1, AppRater.DAYS_UNTIL_PROMPT + 1));
    }

    @Test
    public void noThanksStopsItForGood() {
        AlertDialog dialog = launchAfter(AppRater.LAUNCHES_UNTIL_PROMPT, AppRater.DAYS_UNTIL_PROMPT + 1);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        WearHost.idle();
        // Launch 13 after 8 days stays silent once No, thanks has set the flag.
        assertNull(launchAfter(AppRater.LAUNCHES_UNTIL_PROMPT + 5, AppRater.DAYS_UNTIL_PROMPT + 5));
    }
}
