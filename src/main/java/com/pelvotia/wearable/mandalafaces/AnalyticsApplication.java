package com.pelvotia.wearable.mandalafaces;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the one Analytics tracker that the screens report to.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * The tracker set up by R.xml.global_tracker, made on first use.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }
}
