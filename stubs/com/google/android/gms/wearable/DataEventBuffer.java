/* Stand-in for Google Play services' Wearable API (not served from any registry here). */
package com.google.android.gms.wearable;

import java.util.Arrays;
import java.util.List;

public final class DataEventBuffer {
    private final List<DataEvent> events;

    DataEventBuffer(DataEvent... events) {
        this.events = Arrays.asList(events);
    }

    public int getCount() {
        return events.size();
    }

    public DataEvent get(int index) {
        return events.get(index);
    }
}
