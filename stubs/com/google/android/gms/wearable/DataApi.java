/*
 * Stand-in for Google Play services' Wearable API (not served from any registry here): data items
 * kept by their wear://node/path uri; a put tells the data listeners on the main thread.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class DataApi {

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public interface DataItemResult extends Result {
        /** The item, or null when there is none at the uri. */
        DataItem getDataItem();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DataApi() {
    }

    public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        return result(Device.of(client.getContext()).items.get(uri.toString()));
    }

    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        Device device = Device.of(client.getContext());
        Uri uri = new Uri.Builder().scheme("wear").authority(device.node.getId())
                .path(request.getPath()).build();
        DataItem item = new DataItem(uri, request.getData());
        // The item is kept only for this application's Device and is not synced to other nodes, as
        // the real Data Layer does.
        device.items.put(uri.toString(), item);
        // Listeners are told on every put, even when the data has not changed; the real Data Layer
        // sends no event for a put that changes nothing.
        final DataEventBuffer events = new DataEventBuffer(new DataEvent(item));
        for (final DataListener listener : device.listeners) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChanged(events);
                }
            });
        }
        return result(item);
    }

    public void addListener(GoogleApiClient client, DataListener listener) {
        Device.of(client.getContext()).listeners.addIfAbsent(listener);
    }

    public void removeListener(GoogleApiClient client, DataListener listener) {
        Device.of(client.getContext()).listeners.remove(listener);
    }

    private static PendingResult<DataItemResult> result(final DataItem item) {
        return new PendingResult<DataItemResult>(new DataItemResult() {
            @Override
            public DataItem getDataItem() {
                return item;
            }

            @Override
            public Status getStatus() {
                return new Status(Status.SUCCESS, null);
            }
        });
    }
}
