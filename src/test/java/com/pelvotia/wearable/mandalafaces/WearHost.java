package com.pelvotia.wearable.mandalafaces;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Plays the Wear system for tests and the start driver: makes the watch face engine with a
 * surface backed by a bitmap, calls its callbacks in the system's order, and stores data items
 * as the data layer holds them.
 */
public final class WearHost {
    public final Bitmap frame;
    public final CanvasWatchFaceService.Engine engine;

    public WearHost(int size) {
        frame = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        SweepWatchFaceService service = Robolectric.buildService(SweepWatchFaceService.class).create().get();
        engine = service.onCreateEngine();
        SurfaceHolder holder = new BitmapHolder(frame);
        engine.onCreate(holder);
        engine.onApplyWindowInsets(new WindowInsets.Builder().build());
        engine.onSurfaceChanged(holder, 0, size, size);
        engine.onVisibilityChanged(true);
        idle();
    }

    /** Runs what the main thread has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main thread. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Asks for one frame and draws it into frame. */
    public Bitmap draw() {
        engine.invalidate();
        idle();
        return frame;
    }

    public static GoogleApiClient client(Context context) {
        return new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
    }

    public static String localNodeId(Context context) {
        return Wearable.NodeApi.getLocalNode(client(context)).await().getNode().getId();
    }

    /** A DataMap of key, value pairs: Integer, Long or String values. */
    public static DataMap dataMap(Object... keyValues) {
        return fill(new DataMap(), keyValues);
    }

    /** Stores the key, value pairs as the data item at path of the local node. */
    public static void putDataItem(Context context, String path, Object... keyValues) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        fill(request.getDataMap(), keyValues);
        Wearable.DataApi.putDataItem(client(context), request.asPutDataRequest());
    }

    private static DataMap fill(DataMap map, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                map.putLong(key, (Long) value);
            } else {
                map.putString(key, (String) value);
            }
        }
        return map;
    }

    private static final class BitmapHolder implements SurfaceHolder {
        private final Bitmap bitmap;

        BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return null; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}
