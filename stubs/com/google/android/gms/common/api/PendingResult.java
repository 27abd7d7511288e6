/*
 * Stand-in for Google Play services (not served from any registry here). As with the real client,
 * a callback set on the main thread runs later on the main thread. Off the main thread, where a
 * listener service runs, it runs at once on the caller's thread: a caller there that waits in a
 * loop for its callback is never left hanging.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class PendingResult<R extends Result> {
    private final Future<R> result;

    public PendingResult(R result) {
        this(CompletableFuture.completedFuture(result));
    }

    public PendingResult(Future<R> result) {
        this.result = result;
    }

    /** Waits for the result. */
    public R await() {
        try {
            return result.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(await());
                }
            });
        } else {
            callback.onResult(await());
        }
    }
}
