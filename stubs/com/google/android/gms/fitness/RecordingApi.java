/* Stand-in for Google Fit in Google Play services (not served from any registry here). */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

/**
 * Adds the data type to the client's device subscriptions; a repeat returns an already-subscribed
 * success.
 */
public final class RecordingApi {
    RecordingApi() {
    }

    public PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        synchronized (Fitness.class) {
            boolean added = Fitness.account(client.getContext()).subscriptions.add(dataType);
            return new PendingResult<Status>(added ? new Status(Status.SUCCESS, null)
                    : new Status(FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED, "Already subscribed"));
        }
    }
}
