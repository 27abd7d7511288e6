/*
 * Stand-in for Google Analytics in Google Play services (not served from any registry here; the
 * real one sends hits to a web service). One instance per application; it sends nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public final class GoogleAnalytics {
    private static final Map<Context, GoogleAnalytics> INSTANCES = new WeakHashMap<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        return INSTANCES.computeIfAbsent(context.getApplicationContext(), application -> new GoogleAnalytics());
    }

    /** A tracker set up by the xml resource configResId. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    }
}
