/*
 * Stand-in for Google Play services' Wearable API (not served from any registry here): a message
 * to the local node is handed to its live listener services on their own thread, and its result
 * comes once they have taken it; a message to any other node fails as not connected. Every message
 * sent is kept in a log that hosts can read.
 */
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.Callable;

public final class MessageApi {

    public interface SendMessageResult extends Result {
    }

    /** One message as it was sent. */
    public static final class SentMessage {
        public final String nodeId;
        public final String path;
        public final byte[] data;

        SentMessage(String nodeId, String path, byte[] data) {
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
        }
    }

    MessageApi() {
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId,
            String path, byte[] data) {
        Device device = Device.of(client.getContext());
        device.sent.add(new SentMessage(nodeId, path, data));
        if (!device.node.getId().equals(nodeId)) {
            return new PendingResult<>(sendResult(
                    new Status(Status.TARGET_NODE_NOT_CONNECTED, "Node " + nodeId + " is not connected")));
        }
        final MessageEvent event = new MessageEvent(device.node.getId(), path, data);
        final List<WearableListenerService> services = device.services;
        return new PendingResult<SendMessageResult>(device.listenerThread.submit(new Callable<SendMessageResult>() {
            @Override
            public SendMessageResult call() {
                for (WearableListenerService service : services) {
                    service.onMessageReceived(event);
                }
                return sendResult(new Status(Status.SUCCESS, null));
            }
        }));
    }

    private static SendMessageResult sendResult(final Status status) {
        return new SendMessageResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        };
    }

    /** The messages sent on this device so far, oldest first. */
    public List<SentMessage> sentMessages(Context context) {
        return Device.of(context).sent;
    }
}
