/*
 * Runs WeatherService against a local WeatherApiServer seeded from a places file, with
 * Robolectric's LocationManager shadow supplying the last known network location. runService
 * builds the service with the local node as PeerId and calls onHandleIntent directly. It then
 * counts every weather message ever sent to that node, so counts accumulate across calls within a
 * test. One test follows a message through the receiver into a running face, and the last checks
 * how API icon codes map to condition names.
 */
package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import weather.WeatherApiServer;

/** WeatherService against the weather web API stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherServiceTest {
    private Application app;
    private String node;
    private WeatherApiServer api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        node = WearHost.localNodeId(app);
        api = WearHost.startWeatherApi(app);
        // Coarse location is granted before each test, so the service is allowed to read the last
        // known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private void locate(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables the network provider and gives it this location as its last known fix; no other
        // provider is set.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** Starts the service as the settings screen does and returns the weather messages sent. */
    private int runService() {
        Intent intent = new Intent(app, WeatherService.class).putExtra("PeerId", node);
        // onHandleIntent runs on the test thread, so all of the service's work is done when it
        // returns.
        Robolectric.buildService(WeatherService.class, intent).create().get().onHandleIntent(intent);
        int n = 0;
        // Counts all weather messages to this node so far, not just this run's. That is why the
        // second call in the first test expects 2.
        for (MessageApi.SentMessage message : Wearable.MessageApi.sentMessages(app)) {
            if (message.path.equals(Consts.PATH_WEATHER_INFO) && message.nodeId.equals(node)) n++;
        }
        return n;
    }

    private DataMap lastSent() {
        List<MessageApi.SentMessage> sent = Wearable.MessageApi.sentMessages(app);
        // Decodes the most recent message of any path back into a DataMap.
        return DataMap.fromByteArray(sent.get(sent.size() - 1).data);
    }

    @Test
    public void sendsTheWeatherOfTheNearestPlace() {
        locate(38.7, -9.1);                                     // Lisbon's row
        assertEquals(1, runService());
        DataMap weather = lastSent();
        assertEquals("clear", weather.getString("Condition"));
        assertEquals(68, weather.getInt("Temperature"));
        assertEquals(1765871460L, weather.getLong("Sunrise"));
        assertEquals(1765906020L, weather.getLong("Sunset"));

        locate(47.5, -122.0);                                   // Seattle's row
        assertEquals(2, runService());
        assertEquals("rain", lastSent().getString("Condition"));
        assertEquals(46, lastSent().getInt("Temperature"));
    }

    @Test
    public void weatherReachesTheFaceInCelsius() {
        // The receiver is started so the service's message is stored as the weather item the face
        // reads.
        WearHost.startReceiver();
        WearHost.putDataItem(app, Consts.PATH_CONFIG, "SHOWWEATHER", 1, "TemperatureScale", 1);
        WearHost face = new WearHost();
        locate(47.5, -122.0);
        runService();
        WearHost.idle();

        face.draw();
        // Seattle's row is 46 °F, which is 7.8 °C and rounds to 8.
        assertTrue(face.texts.contains("8 °C"));
        Bitmap icon = face.bitmaps.get(face.bitmaps.size() - 1);      // the weather icon, drawn last
        assertEquals(0xFF1E90FF, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));  // rain, dodger blue
    }

    @Test
    public void withoutLocationOrAnswerNothingIsSent() {
        assertEquals(0, runService());                          // no location
        locate(59.9, 10.7);
        // With the server stopped, the request gets no answer, and the service again sends
        // nothing.
        api.stop();
        assertEquals(0, runService());                          // the API does not answer
    }

    @Test
    public void conditionNames_dayAndNightAlike_unknownEmpty() {
        // Codes that differ only in the d or n suffix map to the same name, and an unknown code
        // gives an empty string.
        assertEquals("clear", WeatherService.toCondition("01d"));
        assertEquals("clear", WeatherService.toCondition("01n"));
        assertEquals("cloudy", WeatherService.toCondition("04n"));
        assertEquals("thunder", WeatherService.toCondition("11d"));
        assertEquals("", WeatherService.toCondition("99d"));
    }
}
