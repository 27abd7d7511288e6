/* Stand-in for Google Play services' Wearable API (not served from any registry here). */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class DataItemBuffer implements Result {
    private final List<DataItem> items;

    DataItemBuffer(List<DataItem> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int index) {
        return items.get(index);
    }

    public void release() {
    }

    @Override
    public Status getStatus() {
        return new Status(Status.SUCCESS, null);
    }
}
