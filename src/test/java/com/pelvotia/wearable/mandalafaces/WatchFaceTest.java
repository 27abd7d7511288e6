/*
 * Tests the watch face engine made by SweepWatchFaceService, with WearHost playing the Wear
 * system. Each test stores config and weather data items, builds a visible 400-pixel face, calls
 * draw(), then inspects the frame's pixels and the texts, line paints and bitmaps recorded for
 * that frame. Later item changes, broadcasts and engine callbacks are followed by WearHost.idle(),
 * so the queued main-thread work runs before the next frame. Counting sent messages shows when the
 * face asks for fresh weather, and ShadowPowerManager shows the wake lock held for a custom screen
 * timeout.
 */
package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.wearable.watchface.WatchFaceService;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The watch face engine as the Wear system drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceTest {
    private static final int CRIMSON = 0xFFDC143C;    // mandalaface12
    private static final int CADET_BLUE = 0xFF5F9EA0; // mandalaface15
    private static final int CYAN = 0xFF00FFFF;       // numbers3

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Pins the default time zone, so the hour and date texts do not depend on the machine
        // running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Each call builds a new DataMap from only the pairs given. That is why tests repeat keys such
     * as SHOWWEATHER that they want to keep.
     */
    private void putConfig(Object... keyValues) {
        WearHost.putDataItem(app, Consts.PATH_CONFIG, keyValues);
    }

    /**
     * The weather is always rain at 61 °F, with zero sunrise and sunset. Only the update time
     * varies, and it decides whether the face treats the weather as fresh.
     */
    private void putWeather(long updateTime) {
        WearHost.putDataItem(app, Consts.PATH_WEATHER_INFO, "Condition", "rain", "Temperature", 61,
                "Update_Time", updateTime, "Sunrise", 0L, "Sunset", 0L);
    }

    /** Sets the clock that the digital time and date read to hour:minute tomorrow. */
    private static Calendar setClock(int hour, int minute) {
        // Returns the Calendar so a test can format the expected date from the same instant the
        // clock was set to.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        // The face reads the time from Robolectric's SystemClock, which this sets, not from the
        // machine's clock.
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
        return at;
    }

    /**
     * Each RGB channel must be within 29 of the target and alpha is ignored, so scaled or blended
     * pixels still match.
     */
    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < 30
                && Math.abs(Color.green(pixel) - Color.green(color)) < 30
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 30;
    }

    /**
     * Counts only exact ARGB matches, so a result above a threshold shows solid strokes in that
     * colour.
     */
    private static int count(Bitmap frame, int color) {
        int n = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if (frame.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    private int requiresSent() {
        int n = 0;
        for (MessageApi.SentMessage message : Wearable.MessageApi.sentMessages(app)) {
            // Only weather requests to the node id made of a single space are counted.
            if (message.path.equals(Consts.PATH_WEATHER_REQUIRE) && message.nodeId.equals(" ")) n++;
        }
        return n;
    }

    @Test
    public void drawsTheChosenBackgroundNumbersBlueHandsAndExtras() {
        // The clock is set to 13:05 tomorrow. With TimeUnit 0 the digital time reads 01:05, and
        // after TimeUnit 1 it reads 13:05.
        Calendar at = setClock(13, 5);
        putConfig("Background", "Mandala 12", "numberz", "Numbers 3", "HANDCOLOR", "Blue",
                "TIMEOUT", "Watch Default", "TimeUnit", 0, "SHOWTIME", 1, "SHOWDATE", 1,
                "SHOWBATTERY", 1, "SHOWWEATHER", 1);
        putWeather(System.currentTimeMillis());
        WearHost host = new WearHost();
        // The broadcast carries only the level extra, and the face shows it as the text 90.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 90));

        Bitmap frame = host.draw();

        assertTrue(near(frame.getPixel(12, 200), CRIMSON));     // the background, scaled to 400 px; no hand reaches x = 12
        assertTrue(near(host.bitmaps.get(1).getPixel(24, 200), CYAN));  // the numbers ring, drawn over it
        assertTrue(count(frame, Color.BLUE) > 100);             // the hands
        // The first two recorded lines are the hour and minute hands, and both use the HANDCOLOR
        // paint.
        assertEquals(Color.BLUE, host.lines.get(0).getColor());
        assertEquals(Color.BLUE, host.lines.get(1).getColor());
        assertTrue(host.texts.contains("01:05"));
        assertTrue(host.texts.contains(new SimpleDateFormat("MMM d", Locale.getDefault()).format(at.getTime())));
        assertTrue(host.texts.contains("90"));
        assertTrue(host.texts.contains("61 °F"));
        assertEquals(4, host.bitmaps.size());                   // background, numbers, battery, weather icon
        // Only TimeUnit changes here. idle lets the face read the new item before the next frame.
        putConfig("TimeUnit", 1);
        WearHost.idle();
        host.draw();
        assertTrue(host.texts.contains("13:05"));
    }

    @Test
    public void ambientDrawsGrayOrBlackWithoutSecondHandOrExtras_muteDimsHands() {
        putConfig("Background", "Mandala 12", "SHOWTIME", 1, "SHOWDATE", 1, "SHOWBATTERY", 1, "SHOWWEATHER", 1);
        putWeather(System.currentTimeMillis());
        WearHost host = new WearHost();

        // With low-bit ambient off, the background point becomes gray: equal channels, yet not
        // black.
        host.engine.onAmbientModeChanged(true);
        Bitmap frame = host.draw();
        int pixel = frame.getPixel(12, 200);
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel) && pixel != Color.BLACK);
        assertEquals(2, host.lines.size());                     // hour and minute, no second hand
        assertEquals(1, host.texts.size());                     // the time alone

        // Low-bit ambient reaches the engine as a properties bundle, after which the same point is
        // pure black.
        Bundle lowBit = new Bundle();
        lowBit.putBoolean(WatchFaceService.PROPERTY_LOW_BIT_AMBIENT, true);
        host.engine.onPropertiesChanged(lowBit);
        assertEquals(Color.BLACK, host.draw().getPixel(12, 200));

        host.engine.onAmbientModeChanged(false);
        // INTERRUPTION_FILTER_NONE dims the face: the hour and minute hand paints drop to alpha
        // 100, and the third line, the second hand, drops to 80.
        host.engine.onInterruptionFilterChanged(WatchFaceService.INTERRUPTION_FILTER_NONE);
        host.draw();
        assertEquals(100, host.lines.get(0).getAlpha());
        assertEquals(100, host.lines.get(1).getAlpha());
        assertEquals(80, host.lines.get(2).getAlpha());
    }

    @Test
    public void laterDataItemsChangeTheNextFrame() {
        // The face keeps reading items while it runs: a new background and new weather both show
        // on the first frame after idle.
        putConfig("Background", "Mandala 12");
        WearHost host = new WearHost();
        assertTrue(near(host.draw().getPixel(12, 200), CRIMSON));

        putConfig("Background", "Mandala 15", "SHOWWEATHER", 1);
        putWeather(System.currentTimeMillis());
        WearHost.idle();
        assertTrue(near(host.draw().getPixel(12, 200), CADET_BLUE));
        assertTrue(host.texts.contains("61 °F"));
        host.engine.onSurfaceChanged(host.holder, 0, 400, 400);   // a later surface change keeps it
        assertTrue(near(host.draw().getPixel(12, 200), CADET_BLUE));
    }

    @Test
    public void temperatureScaleConvertsTheStoredTemperatureOnce() {
        putConfig("SHOWWEATHER", 1, "TemperatureScale", 0);
        putWeather(System.currentTimeMillis());
        WearHost host = new WearHost();

        putConfig("SHOWWEATHER", 1, "TemperatureScale", 1);
        WearHost.idle();
        host.draw();
        assertTrue(host.texts.contains("16 °C"));
        putConfig("SHOWWEATHER", 1, "TemperatureScale", 1);
        WearHost.idle();
        host.draw();
        assertTrue(host.texts.contains("16 °C"));
        putWeather(System.currentTimeMillis());                // new weather is in °F, shown in °C
        WearHost.idle();
        host.draw();
        assertTrue(host.texts.contains("16 °C"));
    }

    @Test
    public void scaleChangeBeforeAnyWeatherShowsNoTemperature() {
        // With no weather item stored, neither scale draws any text with a degree sign.
        putConfig("SHOWWEATHER", 1, "TemperatureScale", 1);
        WearHost host = new WearHost();
        host.draw();
        assertFalse(host.texts.toString().contains("°"));
        putConfig("SHOWWEATHER", 1, "TemperatureScale", 0);
        WearHost.idle();
        host.draw();
        assertFalse(host.texts.toString().contains("°"));
    }

    @Test
    public void batteryLevelPicksTheIconBand() {
        putConfig("SHOWBATTERY", 1);
        WearHost host = new WearHost();
        // Each level falls in its own band. The icon's centre pixel gives the band colour, from
        // green at 90 down to red at 10.
        int[] levels = {90, 70, 50, 30, 10};
        int[] colors = {0xFF008000, 0xFF9ACD32, 0xFFFFD700, 0xFFFF8C00, 0xFFFF0000};
        for (int i = 0; i < levels.length; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", levels[i]));
            WearHost.idle();
            host.draw();
            // The battery icon is the last bitmap drawn in the frame.
            Bitmap icon = host.bitmaps.get(host.bitmaps.size() - 1);
            assertEquals(colors[i], icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
            assertTrue(host.texts.contains(String.valueOf(levels[i])));
        }
    }

    @Test
    public void timeZoneChangeMakesTheWeatherStale() {
        putConfig("SHOWWEATHER", 1, "RequireInterval", 3600000);
        putWeather(System.currentTimeMillis());
        WearHost host = new WearHost();
        host.draw();
        assertEquals(2, host.bitmaps.size());                   // background and weather icon
        int asked = requiresSent();

        // A time-zone broadcast makes the stored weather stale, although its update time is only
        // moments old.
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Europe/Lisbon"));
        WearHost.idle();
        host.draw();
        assertEquals(1, host.bitmaps.size());                   // no weather icon while stale
        // Showing the face again is when the stale weather is requested, exactly once.
        host.hideAndShow();
        assertEquals(asked + 1, requiresSent());
    }

    @Test
    public void fitReadsTodaysRecordedSteps() {
        putConfig("FitEnabled", 1);
        WearHost host = new WearHost();
        Fitness.recordSteps(app, 1000);                        // recorded once the face subscribed
        Fitness.recordSteps(app, 234);
        // Lets 3 s pass on the main thread so the step read can finish before the frame is drawn.
        WearHost.idleFor(3000);
        host.draw();
        assertTrue(host.texts.contains("1234"));

        Fitness.recordSteps(app, 100);
        WearHost.idleFor(3000);
        host.draw();
        assertTrue(host.texts.contains("1234"));                // read at most every 30 s
        host.hideAndShow();                                     // a new connection reads again
        host.draw();
        assertTrue(host.texts.contains("1334"));
    }

    @Test
    public void staleWeatherIsRequested_freshIsNot() {
        putConfig("RequireInterval", 3600000);
        putWeather(System.currentTimeMillis());
        WearHost host = new WearHost();                        // asks once before the items are read
        int asked = requiresSent();
        host.hideAndShow();
        assertEquals(asked, requiresSent());                    // fresh: nothing more

        // Two hours old against a one-hour interval is stale, so the next showing asks once more.
        putWeather(System.currentTimeMillis() - 2 * 3600000L);
        WearHost.idle();
        host.hideAndShow();
        assertEquals(asked + 1, requiresSent());
    }

    @Test
    public void customTimeoutHoldsTheScreenForItsTicks() {
        // A custom TIMEOUT makes the face hold a wake lock while it is shown.
        putConfig("TIMEOUT", "10 seconds");
        WearHost host = new WearHost();
        host.hideAndShow();                                     // shown with the timeout known
        // The face's lock is the latest wake lock created.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        host.runFrames(8);                                      // ten ticks with the one on showing
        assertTrue(lock.isHeld());
        // One more tick reaches the limit and releases the lock.
        host.runFrames(1);
        assertFalse(lock.isHeld());
        host.engine.onVisibilityChanged(false);
        host.engine.onVisibilityChanged(true);                  // takes the lock; the client connects later
        host.engine.onVisibilityChanged(false);                 // hidden before it has connected
        assertFalse(lock.isHeld());

        // With Watch Default, showing the face takes no lock.
        putConfig("TIMEOUT", "Watch Default");
        WearHost.idle();
        host.engine.onVisibilityChanged(true);
        WearHost.idle();
        assertFalse(lock.isHeld());
    }
}
