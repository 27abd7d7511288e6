/* Stand-in for Google Fit in Google Play services (not served from any registry here). */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class HistoryApi {
    HistoryApi() {
    }

    /** Sums the steps recorded since local midnight; no point when there are none. */
    public PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
        // This stub ignores dataType and always sums step deltas; the real call totals the type it
        // is given.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long since = midnight.getTimeInMillis();
        long total = 0;
        boolean any = false;
        synchronized (Fitness.class) {
            for (long[] record : Fitness.account(client.getContext()).steps) {
                if (record[0] >= since) {
                    total += record[1];
                    any = true;
                }
            }
        }
        List<DataPoint> points = new ArrayList<>();
        if (any) {
            points.add(new DataPoint((int) total));
        }
        return new PendingResult<>(new DailyTotalResult(new Status(Status.SUCCESS, null), new DataSet(points)));
    }
}
