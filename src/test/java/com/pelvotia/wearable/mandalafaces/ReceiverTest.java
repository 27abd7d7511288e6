/*
 * Drives WeatherMessageReceiverService through the Wear data layer as WearHost plays it: each test
 * sends a message to the local node, then reads back the data item the receiver wrote at the same
 * path. Weather messages are merged into the stored weather item, and the receiver adds a receipt
 * time. Configuration messages are merged into a settings map that is read from the stored item
 * only on first use. The last test follows a control on the settings screen through the receiver
 * to a running face's next frame. setUp clears the receiver's static load flag and starts a new
 * receiver before each test.
 */
package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Switch;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/** The watch's receiver as the data layer hands it messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiverTest {
    private Application app;
    private String node;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The local node id is both where messages are sent and the authority of the data item
        // URIs that stored() reads back.
        node = WearHost.localNodeId(app);
        // The receiver keeps its state in statics, which outlive one test's application.
        Field loaded = WeatherMessageReceiverService.class.getDeclaredField("alreadyInitialize");
        loaded.setAccessible(true);
        // Clearing the flag makes the new receiver read the stored settings item again, instead of
        // merging into whatever an earlier test loaded.
        loaded.setBoolean(null, false);
        WearHost.startReceiver();
    }

    private void send(String path, DataMap message) {
        // The message body is the DataMap serialized to bytes. The tests read the stored item
        // right after this returns, with no idle in between.
        Wearable.MessageApi.sendMessage(WearHost.client(app), node, path, message.toByteArray()).await();
    }

    private DataMap stored(String path) {
        // Goes from the item at the local node's path to its DataMap, so assertions compare typed
        // values by key.
        return DataMapItem.fromDataItem(WearHost.getDataItem(app, path)).getDataMap();
    }

    @Test
    public void weatherMessageIsStoredWithItsReceiptTime() {
        long before = System.currentTimeMillis();
        send(Consts.PATH_WEATHER_INFO, WearHost.dataMap("Condition", "rain", "Temperature", 61,
                "Sunrise", 1765871460L, "Sunset", 1765906020L));
        DataMap weather = stored(Consts.PATH_WEATHER_INFO);
        assertEquals("rain", weather.getString("Condition"));
        assertEquals(61, weather.getInt("Temperature"));
        assertEquals(1765871460L, weather.getLong("Sunrise"));
        assertEquals(1765906020L, weather.getLong("Sunset"));
        // Update_Time is not in the message: the receiver adds it, so it can be no earlier than
        // the time taken before sending.
        assertTrue(weather.getLong("Update_Time") >= before);

        // This message carries only Temperature. The stored Condition from the first message must
        // survive, which shows weather messages merge into the item rather than replace it.
        send(Consts.PATH_WEATHER_INFO, WearHost.dataMap("Temperature", 55));
        weather = stored(Consts.PATH_WEATHER_INFO);
        assertEquals("rain", weather.getString("Condition"));
        assertEquals(55, weather.getInt("Temperature"));
    }

    @Test
    public void settingsAreMergedWithTheStoredItemLoadedOnce() {
        // Every setting is stored first, so the untouched keys checked below, such as Background
        // and numberz, can be traced to this item.
        WearHost.putDataItem(app, Consts.PATH_CONFIG, "TemperatureScale", 1, "Theme", 3, "TimeUnit", 1,
                "RequireInterval", 1800000, "FitEnabled", 0, "SHOWDATE", 0, "SHOWTIME", 1, "SHOWANALOG", 1,
                "SHOWBATTERY", 1, "SHOWWEATHER", 0, "numberz", "Numbers 5", "Background", "Mandala 14",
                "TIMEOUT", "15 seconds", "TEXTCOLOR", "Black", "TICKCOLOR", "Blue", "HANDCOLOR", "Gray");

        // The message changes only two keys; every other key asserted below must come from the
        // stored item.
        send(Consts.PATH_CONFIG, WearHost.dataMap("TEXTCOLOR", "Green", "SHOWDATE", 1));
        DataMap config = stored(Consts.PATH_CONFIG);
        assertEquals("Green", config.getString("TEXTCOLOR"));
        assertEquals(1, config.getInt("SHOWDATE"));
        assertEquals("Mandala 14", config.getString("Background"));   // stored, not the default
        assertEquals("Numbers 5", config.getString("numberz"));
        assertEquals(1800000, config.getInt("RequireInterval"));
        assertEquals(1, config.getInt("TemperatureScale"));
        assertEquals(1, config.getInt("TimeUnit"));

        // Loaded once: a later change to the stored item is not read back in.
        WearHost.putDataItem(app, Consts.PATH_CONFIG, "Background", "Mandala 16");
        // This merge starts from the map the receiver already holds. That is why TEXTCOLOR from
        // the first message survives alongside the new HANDCOLOR.
        send(Consts.PATH_CONFIG, WearHost.dataMap("HANDCOLOR", "Red"));
        config = stored(Consts.PATH_CONFIG);
        assertEquals("Mandala 14", config.getString("Background"));
        assertEquals("Red", config.getString("HANDCOLOR"));
        assertEquals("Green", config.getString("TEXTCOLOR"));
    }

    @Test
    public void settingsFromTheScreenReachARunningFace() {
        WearHost face = new WearHost();
        // The local node is passed as the peer, so the screen's settings messages reach the
        // receiver started in setUp.
        WeatherWatchFaceConfigActivity screen = WearHost.openSettings(app, node);
        face.draw();
        // Before the switch is turned on, no dd:dd text is drawn, which means the digital time is
        // off.
        assertFalse(face.texts.toString().matches(".*\\b\\d\\d:\\d\\d\\b.*"));

        ((Switch) screen.findViewById(R.id.time_switch)).setChecked(true);
        // Runs the main-thread work the switch change queued before the stored item is read.
        WearHost.idle();

        // The stored item shows that the change reached the receiver, and the next draw shows that
        // the running face read the changed item.
        assertEquals(1, stored(Consts.PATH_CONFIG).getInt("SHOWTIME"));
        face.draw();
        assertTrue(face.texts.toString().matches(".*\\b\\d\\d:\\d\\d\\b.*"));  // the digital time is now drawn
    }
}
