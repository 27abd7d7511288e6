/* Stand-in for Google Play services' Wearable API (not served from any registry here): a node. */
package com.google.android.gms.wearable;

public final class Node {
    private final String id;
    Node(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Node{id=" + id + "}";
    }
}
