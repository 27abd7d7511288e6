/*
 * Stand-in for Google Play services (not served from any registry here). The in-process stand-in
 * answers every call at once, so a callback set here runs straight away on the caller's thread: a
 * caller that waits in a loop for its callback is never left hanging.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
