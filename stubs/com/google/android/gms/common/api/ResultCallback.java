/* Stand-in for Google Play services (not served from any registry here). */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
