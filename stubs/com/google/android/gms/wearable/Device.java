/*
 * Stand-in for Google Play services' Wearable data layer (not served from any registry here; the
 * real one needs the Play services app and a phone-watch link). The phone and the watch run in
 * this one process, so they share one device: a local node, its data items, its data listeners,
 * its live listener services, the thread on which they get messages, and a log of the messages
 * sent. Each application has its own.
 */
package com.google.android.gms.wearable;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Device {
    private static final Map<Context, Device> DEVICES = new WeakHashMap<>();

    final Node node = new Node(UUID.randomUUID().toString().substring(0, 8));
    final Map<String, DataItem> items = new ConcurrentHashMap<>();
    final CopyOnWriteArrayList<DataApi.DataListener> listeners = new CopyOnWriteArrayList<>();
    final List<WearableListenerService> services = new CopyOnWriteArrayList<>();
    final List<MessageApi.SentMessage> sent = new CopyOnWriteArrayList<>();
    final ExecutorService listenerThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "WearableListenerService");
            thread.setDaemon(true);
            return thread;
        }
    });

    static synchronized Device of(Context context) {
        return DEVICES.computeIfAbsent(context.getApplicationContext(), application -> new Device());
    }
}
