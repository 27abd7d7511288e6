/* Stand-in for Google Fit in Google Play services (not served from any registry here). */
package com.google.android.gms.fitness;

public final class FitnessStatusCodes {
    /** A success: the subscription was already there. */
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;

    private FitnessStatusCodes() {
    }
}
