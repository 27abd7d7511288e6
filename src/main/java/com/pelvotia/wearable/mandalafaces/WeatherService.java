package com.pelvotia.wearable.mandalafaces;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets the current weather for the device's last known location from the weather web API and
 * sends it to the watch named by the "PeerId" extra at Consts.PATH_WEATHER_INFO: the condition,
 * the temperature in whole °F, and sunrise and sunset in seconds. Without a location or an answer
 * nothing is sent.
 */
public class WeatherService extends IntentService {
    private static final String TAG = "WeatherService";

    /** Setting in the default shared preferences: the current-weather address of the web API. */
    public static final String PREF_WEATHER_URL = "weather_url";
    public static final String DEFAULT_WEATHER_URL = "https://api.openweathermap.org/data/2.5/weather";

    public WeatherService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String peerId = intent.getStringExtra("PeerId");
        Location location = getLastKnownLocation();
        if (peerId == null || location == null) {
            Log.w(TAG, "No peer or no location; no weather sent");
            return;
        }
        DataMap weather;
        try {
            weather = fetchWeather(location);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Weather not available", e);
            return;
        }
        GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        client.connect();
        MessageApi.SendMessageResult result = Wearable.MessageApi
                .sendMessage(client, peerId, Consts.PATH_WEATHER_INFO, weather.toByteArray()).await();
        Log.d(TAG, "Weather sent to " + peerId + ": " + weather + " " + result.getStatus());
        client.disconnect();
    }

    /** The newest last known location of the enabled providers; null without one or without permission. */
    private Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "No location permission", e);
        }
        return newest;
    }

    private DataMap fetchWeather(Location location) throws IOException, JSONException {
        String address = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(PREF_WEATHER_URL, DEFAULT_WEATHER_URL);
        URL url = new URL(address + "?lat=" + location.getLatitude() + "&lon=" + location.getLongitude()
                + "&units=imperial&appid=" + getString(R.string.openweather_appid));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Weather API answered " + connection.getResponseCode());
            }
            JSONObject answer = new JSONObject(read(connection.getInputStream()));
            JSONObject sys = answer.getJSONObject("sys");
            DataMap weather = new DataMap();
            weather.putString(Consts.KEY_WEATHER_CONDITION,
                    toCondition(answer.getJSONArray("weather").getJSONObject(0).getString("icon")));
            weather.putInt(Consts.KEY_WEATHER_TEMPERATURE,
                    (int) Math.round(answer.getJSONObject("main").getDouble("temp")));
            weather.putLong(Consts.KEY_WEATHER_SUNRISE, sys.getLong("sunrise"));
            weather.putLong(Consts.KEY_WEATHER_SUNSET, sys.getLong("sunset"));
            return weather;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /**
     * The condition name for the API's icon code, day ("01d") or night ("01n") alike: the watch
     * face shows weather_&lt;name&gt;_gray and picks the night icon of clear and cloudy itself.
     * An unknown code gives "", which the face shows without an icon.
     */
    static String toCondition(String icon) {
        switch (icon.length() < 2 ? "" : icon.substring(0, 2)) {
            case "01":
                return "clear";
            case "02":
            case "03":
            case "04":
                return "cloudy";
            case "09":
            case "10":
                return "rain";
            case "11":
                return "thunder";
            case "13":
                return "snow";
            case "50":
                return "fog";
            default:
                return "";
        }
    }
}
