package com.pelvotia.wearable.mandalafaces;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import weather.WeatherApiServer;

/**
 * Plays the Wear system for tests and the start driver: makes the watch face engine with a
 * surface backed by a bitmap, calls its callbacks in the system's order, and stores data items
 * as the data layer holds them.
 */
public final class WearHost {
    public final Bitmap frame;
    public final CanvasWatchFaceService.Engine engine;
    public final SurfaceHolder holder = new BitmapHolder();
    /** What the frames since the last draw() drew: texts, lines (their paints) and bitmaps. */
    public final List<String> texts = new ArrayList<>();
    public final List<Paint> lines = new ArrayList<>();
    public final List<Bitmap> bitmaps = new ArrayList<>();
    /** Frames drawn so far. */
    public int frames;

    /** A visible 400 x 400 face. */
    public WearHost() {
        this(400);
    }

    public WearHost(int size) {
        frame = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        SweepWatchFaceService service = Robolectric.buildService(SweepWatchFaceService.class).create().get();
        engine = service.onCreateEngine();
        engine.onCreate(holder);
        engine.onApplyWindowInsets(new WindowInsets.Builder().build());
        engine.onSurfaceChanged(holder, 0, size, size);
        engine.onVisibilityChanged(true);
        idle();
    }

    /** The phone opens the settings screen for the watch peerId (null: opened without one). */
    public static WeatherWatchFaceConfigActivity openSettings(Context context, String peerId) {
        return startSettings(context, peerId).get();
    }

    /** As openSettings, with the controller that later takes the screen through its lifecycle. */
    public static ActivityController<WeatherWatchFaceConfigActivity> startSettings(Context context, String peerId) {
        Intent intent = new Intent(context, WeatherWatchFaceConfigActivity.class)
                .putExtra("android.support.wearable.watchface.extra.PEER_ID", peerId);
        ActivityController<WeatherWatchFaceConfigActivity> screen =
                Robolectric.buildActivity(WeatherWatchFaceConfigActivity.class, intent).setup();
        screen.windowFocusChanged(true);
        idleFor(100);
        return screen;
    }

    /** The watch's receiver of messages, live on the data layer. */
    public static WeatherMessageReceiverService startReceiver() {
        return Robolectric.buildService(WeatherMessageReceiverService.class).create().get();
    }

    /** The wrist goes down and up again: the face is hidden, then shown. */
    public void hideAndShow() {
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        idle();
    }

    /** Runs what the main thread has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until n more frames are drawn: each seconds tick draws one. */
    public void runFrames(int n) {
        int until = frames + n;
        while (frames < until) {
            shadowOf(Looper.getMainLooper()).runToNextTask();
        }
    }

    /** Lets time pass on the main thread. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Asks for one frame and draws it into frame. */
    public Bitmap draw() {
        texts.clear();
        lines.clear();
        bitmaps.clear();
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

    /** The data item at path of the local node, or null when none is stored. */
    public static DataItem getDataItem(Context context, String path) {
        Uri uri = new Uri.Builder().scheme("wear").authority(localNodeId(context)).path(path).build();
        return Wearable.DataApi.getDataItem(client(context), uri).await().getDataItem();
    }

    /** Starts the weather API stand-in with its places and points WeatherService at it. */
    public static WeatherApiServer startWeatherApi(Context context) throws IOException {
        WeatherApiServer api = WeatherApiServer.start(0, Paths.get("stubs/weather/places.csv"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(WeatherService.PREF_WEATHER_URL, api.url()).apply();
        return api;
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

    /** A canvas over frame that notes what is drawn on it. */
    private final class RecordingCanvas extends Canvas {
        RecordingCanvas() {
            super(frame);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new Paint(paint));
            super.drawLine(startX, startY, stopX, stopY, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps.add(bitmap);
            super.drawBitmap(bitmap, left, top, paint);
        }
    }

    private final class BitmapHolder implements SurfaceHolder {
        @Override public Canvas lockCanvas() { frames++; return new RecordingCanvas(); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, frame.getWidth(), frame.getHeight()); }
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
