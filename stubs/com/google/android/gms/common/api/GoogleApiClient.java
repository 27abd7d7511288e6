/*
 * Stand-in for Google Play services' client (not served from any registry here; the real one
 * needs the Play services app). connect() reports to the callbacks after it returns, on the main
 * thread, as the real client does; a client with a Fit API fails with the result that the Fit
 * stand-in's sign-in holds, if any.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.Fitness;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final GoogleApiClient client;

        public Builder(Context context) {
            client = new GoogleApiClient(context.getApplicationContext());
        }

        public Builder addApi(Api api) {
            client.apis.add(api);
            return this;
        }

        /**
         * The scope is ignored in this stub, unlike the real client, which asks for it when it
         * connects and fails to connect if it is not granted.
         */
        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder useDefaultAccount() {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }

    private final Context context;
    private final List<Api> apis = new ArrayList<>();
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connecting;
    private boolean connected;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    /** The device this client talks to; the stand-in keeps its data per application. */
    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!connecting) {
                    return;
                }
                connecting = false;
                ConnectionResult failure = usesFit() ? Fitness.signInFailure(context) : null;
                if (failure != null) {
                    for (OnConnectionFailedListener listener : failedListeners) {
                        listener.onConnectionFailed(failure);
                    }
                    return;
                }
                connected = true;
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    private boolean usesFit() {
        return apis.contains(Fitness.HISTORY_API) || apis.contains(Fitness.RECORDING_API)
                || apis.contains(Fitness.CONFIG_API);
    }
}
