/* Stand-in for Google Play services' Wearable API (not served from any registry here). */
package com.google.android.gms.wearable;

public final class DataEvent {
    public static final int TYPE_CHANGED = 1;

    private final DataItem item;

    DataEvent(DataItem item) {
        this.item = item;
    }

    public int getType() {
        return TYPE_CHANGED;
    }

    public DataItem getDataItem() {
        return item;
    }
}
