/* Stand-in for Google Play services' Wearable API (not served from any registry here). */
package com.google.android.gms.wearable;

public final class MessageEvent {
    private final String sourceNodeId;
    private final String path;
    private final byte[] data;

    MessageEvent(String sourceNodeId, String path, byte[] data) {
        this.sourceNodeId = sourceNodeId;
        this.path = path;
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MessageEvent{path=" + path + ", from=" + sourceNodeId + "}";
    }
}
