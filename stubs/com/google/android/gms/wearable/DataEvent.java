/* Stand-in for Google Play services' Wearable API (not served from any registry here). */
package com.google.android.gms.wearable;

public final class DataEvent {
    private final DataItem item;

    DataEvent(DataItem item) {
        this.item = item;
    }

    public DataItem getDataItem() {
        return item;
    }
}
