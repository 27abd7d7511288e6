/*
 * Stand-in for Google Play services' Wearable API (not served from any registry here): a created
 * listener service is live on its device until it is destroyed, and gets that node's messages.
 */
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Device.of(this).services.add(this);
    }

    @Override
    public void onDestroy() {
        Device.of(this).services.remove(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
