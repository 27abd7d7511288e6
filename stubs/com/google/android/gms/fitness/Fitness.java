/*
 * Stand-in for Google Fit in Google Play services (not served from any registry here; the real one
 * needs the Play services app and a Google account). Each application is one device with its own
 * subscriptions, its own recorded steps and its own sign-in.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Fitness {
    public static final Api HISTORY_API = new Api("Fitness.HISTORY_API");
    public static final Api RECORDING_API = new Api("Fitness.RECORDING_API");
    public static final Api CONFIG_API = new Api("Fitness.CONFIG_API");
    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final RecordingApi RecordingApi = new RecordingApi();

    private static final Map<Context, Account> ACCOUNTS = new WeakHashMap<>();

    /** What the stand-in keeps for one device. */
    static final class Account {
        final Set<DataType> subscriptions = new HashSet<>();
        /** Recorded step deltas as {time in ms, steps}. */
        final List<long[]> steps = new ArrayList<>();
        ConnectionResult signInFailure;
    }

    private Fitness() {
    }

    static synchronized Account account(Context context) {
        return ACCOUNTS.computeIfAbsent(context.getApplicationContext(), application -> new Account());
    }

    /** The step sensor: records steps now, kept only while step recording is subscribed. */
    public static synchronized void recordSteps(Context context, int steps) {
        Account account = account(context);
        if (account.subscriptions.contains(DataType.TYPE_STEP_COUNT_DELTA)) {
            account.steps.add(new long[]{System.currentTimeMillis(), steps});
        }
    }

    /** Makes this device's Fit connections fail with result, or succeed again with null. */
    public static synchronized void setSignInFailure(Context context, ConnectionResult result) {
        account(context).signInFailure = result;
    }

    public static synchronized ConnectionResult signInFailure(Context context) {
        return account(context).signInFailure;
    }
}
