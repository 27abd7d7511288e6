/* Stand-in for Google Play services' Wearable API (not served from any registry here): nodes. */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class NodeApi {

    public interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }

    public interface GetLocalNodeResult extends Result {
        Node getNode();
    }

    NodeApi() {
    }

    public PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client) {
        final Node node = Device.of(client.getContext()).node;
        return new PendingResult<GetLocalNodeResult>(new GetLocalNodeResult() {
            @Override
            public Node getNode() {
                return node;
            }

            @Override
            public Status getStatus() {
                return new Status(Status.SUCCESS, null);
            }
        });
    }

    /** No peer ever joins or leaves the one in-process device, so listeners are never called. */
    public void addListener(GoogleApiClient client, NodeListener listener) {
    }

    public void removeListener(GoogleApiClient client, NodeListener listener) {
    }
}
