/*
 * Counts launches in private shared preferences and shows a three-button rating dialog once the
 * count and the days since the first recorded launch both reach their thresholds. app_launched is
 * the only non-private method; it reads and updates the stored state on each call. showRateDialog
 * writes the stop flag from the button listeners, so all state lives in the preferences file.
 */
package com.pelvotia.wearable.mandalafaces;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched LAUNCHES_UNTIL_PROMPT times and
 * DAYS_UNTIL_PROMPT days have passed since the first launch. "Rate" opens the app's store page;
 * "Rate" and "No, thanks" stop the question for good, "Later" asks again on the next launch.
 */
public class AppRater {
    static final String PREFS_NAME = "apprater";
    static final int DAYS_UNTIL_PROMPT = 3;
    static final int LAUNCHES_UNTIL_PROMPT = 7;
    private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";

    public void app_launched(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Once the flag is set, the counter is no longer updated either, so nothing is read or
        // written past this point.
        if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return;
        }
        // The count includes this launch: a stored 6 becomes 7, which meets LAUNCHES_UNTIL_PROMPT.
        long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
        // 0 means nothing is stored yet, so the time of this launch becomes the start of the day
        // count.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        // Saved before any dialog, so a launch counts even when the dialog is dismissed or Later
        // is chosen.
        prefs.edit().putLong(KEY_LAUNCH_COUNT, launchCount).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();

        // The day threshold is 3 × 86,400,000 = 259,200,000 ms after the first launch, and both
        // conditions must hold.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(context, prefs);
        }
    }

    /**
     * Later has no listener and writes nothing, so every later launch, still past both thresholds,
     * asks again.
     */
    private void showRateDialog(final Context context, final SharedPreferences prefs) {
        String appName = context.getString(R.string.app_name);
        new AlertDialog.Builder(context)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the store page is started, so choosing Rate
                        // ends the question even if the user never comes back from the store.
                        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .show();
    }
}
