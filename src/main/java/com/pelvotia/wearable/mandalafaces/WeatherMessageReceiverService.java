/*
 * Receives Wear messages on the watch and turns each one into a data item stored at the message's
 * own path. A message on the weather path updates the weather readings. A message on any other
 * path is treated as settings: it is merged key by key over the current values and written out in
 * full. All values live in static fields, so they carry over from one message to the next within
 * the same process. Before the first settings message is merged, the item already stored at that
 * path is loaded through fetchConfig so that earlier settings form the base. After each successful
 * write, fetchConfig refreshes the fields from the item that was written.
 */
package com.pelvotia.wearable.mandalafaces;

import static com.pelvotia.wearable.mandalafaces.Consts.*;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class WeatherMessageReceiverService extends WearableListenerService {


    /**
     * Built on the first message and reused afterwards; each message connects it again if needed,
     * and the put callback disconnects it at the end.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Every log call in this class is inside a check of this flag.
     */
    private static boolean DEBUG = true;

    private final static String TAG = WeatherMessageReceiverService.class.getSimpleName()+"ListeningService";

    private static String condition;
    /**
     * Holds the latest message's path, and the local-node callback reads it when that callback
     * runs to build the item URI.
     */
    private static String path;
    /**
     * These defaults stand until a message or a stored item supplies the key. For example, with no
     * stored item, a first settings message holding only Theme = 2 is written with theme 2,
     * showtime 1, showhands 1, background "Mandala 11" and the other defaults shown here.
     */
    private static int temperature=0;
    private static int temperature_scale=0;
    private static int fit_enabled=0;
    private static int theme=3;
    private static int showdate=0;
    private static int showhands=1;
    private static int showtime=1;
    private static int showbattery=0;
    private static int showweather=0;
    private static String background="Mandala 11";
    private static String numbers="Numbers 1";
    private static String timeout="Watch Default";
    private static int interval=0;

    private static long sunset=0L;
    private static long sunrise=0L;

    private static String textcolor="Black";
    private static String tickcolor="Red";
    private static String handcolor="Red";

    private static int time_unit=0;
    /**
     * Set once the stored-item lookup finishes, whether or not an item was found. It is static, so
     * later messages in the same process skip the load, and volatile so that the wait loop sees
     * the write made from the callback.
     */
    private static volatile boolean alreadyInitialize;

    @Override
    public void onCreate() {

        super.onCreate();
    }


    /**
     * Decodes the payload as a DataMap, copies the relevant keys into the static fields, and puts
     * a request for the same path that carries every value of that kind. The saved result then
     * flows back through fetchConfig.
     */
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

        if (DEBUG) {
            Log.d(TAG, "onMessageReceived: " + messageEvent);
        }

        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API).build();
        }
        if (!mGoogleApiClient.isConnected())
            mGoogleApiClient.connect();

        // The payload must be a serialized DataMap, and the same decoded map is read on both the
        // weather and the settings branch.
        DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
        path = messageEvent.getPath();

        // The request starts empty, so the written item holds exactly the keys put below and
        // replaces the stored one at that path. This is why every value is put, not only the ones
        // the message changed.
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path);

        DataMap config = putDataMapRequest.getDataMap();


        if (DEBUG) {
            Log.i(TAG, "Reading  callback:" + (config.toString()));
        }

        if (DEBUG) {
            Log.d(TAG, "Path received:" + path);
        }

        if (DEBUG) {
            Log.d(TAG, "Data received:" + (dataMap.toString()));
        }

        // Exact string match: "/WeatherWatchFace/Config/" or "/WeatherWatchFace/" fails it and
        // goes to the settings branch.
        if (path.equals(PATH_WEATHER_INFO)) {

            if (DEBUG) {
                Log.d(TAG, "Appear to have received weather info");
            }

            // An absent key keeps the previous static value, so a partial weather message still
            // writes a complete set of weather keys.
            if (dataMap.containsKey(KEY_WEATHER_CONDITION)) {
                condition = dataMap.getString(KEY_WEATHER_CONDITION);
            }
            if (dataMap.containsKey(KEY_WEATHER_TEMPERATURE)) {
                temperature = dataMap.getInt(KEY_WEATHER_TEMPERATURE);
            }

            if(dataMap.containsKey(KEY_WEATHER_SUNRISE)) {
                sunrise=dataMap.getLong(KEY_WEATHER_SUNRISE);
            }

            if(dataMap.containsKey(KEY_WEATHER_SUNSET)) {
                sunset=dataMap.getLong(KEY_WEATHER_SUNSET);
            }

            if (DEBUG) {
                Log.d(TAG, "Adding this to config  " + condition + "\n" + temperature);
            }

            // The timestamp comes from the watch at receipt, not from the sender.
            config.putLong(KEY_WEATHER_UPDATE_TIME, System.currentTimeMillis());
            config.putString(KEY_WEATHER_CONDITION, condition);
            config.putInt(KEY_WEATHER_TEMPERATURE, temperature);
            config.putLong(KEY_WEATHER_SUNRISE, sunrise);
            config.putLong(KEY_WEATHER_SUNSET, sunset);

        }
        else {
            if (DEBUG) {
                Log.d(TAG, "Appear to have NOT received weather info");
            }

            // The first settings message loads whatever is already stored at its path, so that
            // values the message omits come from the saved item rather than from the defaults.
            if(!alreadyInitialize) {
                if (DEBUG) {
                    Log.d(TAG, "Not initialized so building node");
                }
                //setup the channel object based on an already stored path so initial config settings can be set
                Wearable.NodeApi.getLocalNode(mGoogleApiClient).setResultCallback(
                        new ResultCallback<NodeApi.GetLocalNodeResult>() {
                            @Override
                            public void onResult(NodeApi.GetLocalNodeResult result) {
                                Uri uri = new Uri.Builder()
                                        .scheme("wear")
                                        .path(path)
                                        .authority(result.getNode().getId())
                                        .build();
                                Wearable.DataApi.getDataItem(mGoogleApiClient, uri)
                                        .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                                            @Override
                                            public void onResult(DataApi.DataItemResult dataItemResult) {
                                                // Failure and a missing item both fall through to
                                                // set the flag, so the wait below ends and the
                                                // defaults stand.
                                                if (dataItemResult.getStatus().isSuccess()) {
                                                    if (dataItemResult.getDataItem() != null) {
                                                        DataItem dataItem = dataItemResult.getDataItem();
                                                        DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();
                                                        fetchConfig(dataMap);
                                                    }
                                                }
                                                alreadyInitialize = true;
                                                if (DEBUG) {
                                                    Log.d(TAG, "Finished initializing node");
                                                }
                                            }
                                        });
                            }
                        });

                //don't continue until the init node is completed
                while (!alreadyInitialize) {
                    // Polls every 100 ms. An interrupt is printed and polling continues, so the
                    // loop exits only once the flag is set.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Message values override the loaded or default values key by key, and they must be
            // ints here or the get fails for this key.
            if (dataMap.containsKey(KEY_CONFIG_TEMPERATURE_SCALE)) {
                if (DEBUG) {
                    Log.d(TAG, "Received temp scale");
                }
                temperature_scale = dataMap.getInt(KEY_CONFIG_TEMPERATURE_SCALE);
            }

            if (DEBUG) {
                Log.d(TAG, "Received data" + (dataMap.toString()));
            }
            if (dataMap.containsKey(KEY_CONFIG_FIT_ENABLED)) {
                if (DEBUG) {
                    Log.d(TAG, "Received fit enabled");
                }
                fit_enabled = dataMap.getInt(KEY_CONFIG_FIT_ENABLED);
            }

            if(dataMap.containsKey(KEY_CONFIG_THEME)) {
                theme =dataMap.getInt(KEY_CONFIG_THEME);
            }
            if(dataMap.containsKey(KEY_CONFIG_TIME_UNIT)) {
                if (DEBUG) {
                    Log.d(TAG, "Received time unit");
                }
                time_unit = dataMap.getInt(KEY_CONFIG_TIME_UNIT);
            }

            if(dataMap.containsKey(KEY_CONFIG_REQUIRE_INTERVAL)) {
                interval=dataMap.getInt(KEY_CONFIG_REQUIRE_INTERVAL);
            }

            //use either an existing value or current default.

            if (DEBUG) {
                Log.d(TAG, "Saving settings  info into config");
            }

            if(dataMap.containsKey(KEY_CONFIG_SHOW_DATE)) {
                showdate=dataMap.getInt(KEY_CONFIG_SHOW_DATE);
            }

            if(dataMap.containsKey(KEY_CONFIG_SHOW_TIME)) {
                showtime=dataMap.getInt(KEY_CONFIG_SHOW_TIME);
            }
            if(dataMap.containsKey(KEY_CONFIG_SHOW_ANALOG)) {
                showhands=dataMap.getInt(KEY_CONFIG_SHOW_ANALOG);
            }
            if(dataMap.containsKey(KEY_CONFIG_SHOW_BATTERY)) {
                showbattery=dataMap.getInt(KEY_CONFIG_SHOW_BATTERY);
            }
            if(dataMap.containsKey(KEY_CONFIG_SHOW_WEATHER)) {
                showweather=dataMap.getInt(KEY_CONFIG_SHOW_WEATHER);
            }
            // Background, timeout, numbers and the three colours are strings, while the show flags
            // above are ints. A sender must use the matching type for each key.
            if(dataMap.containsKey(KEY_CONFIG_BACKGROUND)) {
                background=dataMap.getString(KEY_CONFIG_BACKGROUND);
            }
            if(dataMap.containsKey(KEY_CONFIG_DISPLAY_TIMEOUT)) {
                timeout=dataMap.getString(KEY_CONFIG_DISPLAY_TIMEOUT);
            }
            if(dataMap.containsKey(KEY_CONFIG_NUMBERS)) {
                numbers=dataMap.getString(KEY_CONFIG_NUMBERS);
            }
            if(dataMap.containsKey(KEY_CONFIG_TEXT_COLOR)) {
                textcolor=dataMap.getString(KEY_CONFIG_TEXT_COLOR);
            }
            if(dataMap.containsKey(KEY_CONFIG_TICK_COLOR)) {
                tickcolor=dataMap.getString(KEY_CONFIG_TICK_COLOR);
            }
            if(dataMap.containsKey(KEY_CONFIG_HAND_COLOR)) {
                handcolor=dataMap.getString(KEY_CONFIG_HAND_COLOR);
            }

            // Only settings keys go into this item. The weather values stay in the separate item
            // at the weather path.
            config.putInt(KEY_CONFIG_TEMPERATURE_SCALE, temperature_scale);
            config.putInt(KEY_CONFIG_THEME, theme);
            config.putInt(KEY_CONFIG_TIME_UNIT, time_unit);
            config.putInt(KEY_CONFIG_REQUIRE_INTERVAL, interval);
            config.putInt(KEY_CONFIG_FIT_ENABLED, fit_enabled);

            config.putInt(KEY_CONFIG_SHOW_DATE, showdate);
            config.putInt(KEY_CONFIG_SHOW_TIME, showtime);
            config.putInt(KEY_CONFIG_SHOW_ANALOG, showhands);
            config.putInt(KEY_CONFIG_SHOW_BATTERY, showbattery);
            config.putInt(KEY_CONFIG_SHOW_WEATHER, showweather);
            config.putString(KEY_CONFIG_NUMBERS, numbers);
            config.putString(KEY_CONFIG_BACKGROUND, background);
            config.putString(KEY_CONFIG_DISPLAY_TIMEOUT, timeout);
            config.putString(KEY_CONFIG_TEXT_COLOR, textcolor);
            config.putString(KEY_CONFIG_TICK_COLOR, tickcolor);
            config.putString(KEY_CONFIG_HAND_COLOR, handcolor);

        }


        // After a successful write, the saved item is read back into the static fields; a failed
        // write holds no item. Either way the client is then disconnected.
        Wearable.DataApi.putDataItem(mGoogleApiClient, putDataMapRequest.asPutDataRequest())
                .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                    @Override
                    public void onResult(DataApi.DataItemResult dataItemResult) {
                        // On success, the written item is read back, so the static fields match
                        // exactly what was stored.
                        if (dataItemResult.getStatus().isSuccess()) {
                            if (DEBUG) {
                                Log.d(TAG,
                                "SaveConfig: "+dataItemResult.getStatus()+", "+dataItemResult.getDataItem().getUri());
                            }
                            if(DEBUG) {
                                Log.d(TAG, " Fetching from :" + dataItemResult.getDataItem().getUri());
                            }
                            DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItemResult.getDataItem());
                            fetchConfig(dataMapItem.getDataMap());
                        }
                        mGoogleApiClient.disconnect();
                    }
                });
    }


    /**
     * Copies each known key from the map into the static fields and leaves a field unchanged when
     * its key is absent. It covers both weather and settings keys, so it serves items from either
     * path. It is called with the stored item during the first load and with each item after a
     * successful put.
     */
    protected void fetchConfig(DataMap config) {
        if (DEBUG) {
            Log.d(TAG, "Fetching config" + (config.toString()));
        }

        // On a weather item, only the weather fields and the update time key are present, so the
        // settings fields are left as they were.
        if (config.containsKey(KEY_WEATHER_CONDITION)) {
            condition = config.getString(KEY_WEATHER_CONDITION);
        }

        if (config.containsKey(KEY_WEATHER_TEMPERATURE)) {
            temperature = config.getInt(KEY_WEATHER_TEMPERATURE);
        }

        if(config.containsKey(KEY_WEATHER_SUNRISE)) {
            sunrise=config.getLong(KEY_WEATHER_SUNRISE);
        }

        if(config.containsKey(KEY_WEATHER_SUNSET)) {
            sunset=config.getLong(KEY_WEATHER_SUNSET);
        }


        // On a settings item, only these keys are present, so the weather fields loaded earlier
        // are left untouched.
        if (config.containsKey(KEY_CONFIG_TEMPERATURE_SCALE)) {
            temperature_scale = config.getInt(KEY_CONFIG_TEMPERATURE_SCALE);
        }
        if (config.containsKey(KEY_CONFIG_THEME)) {
            theme=config.getInt(KEY_CONFIG_THEME);
        }
        if (config.containsKey(KEY_CONFIG_TIME_UNIT)) {
            time_unit=config.getInt(KEY_CONFIG_TIME_UNIT);
        }

        if (config.containsKey(KEY_CONFIG_NUMBERS)) {
            numbers=config.getString(KEY_CONFIG_NUMBERS);
        }

        if(config.containsKey(KEY_CONFIG_FIT_ENABLED)) {
            fit_enabled=config.getInt(KEY_CONFIG_FIT_ENABLED);
        }

        if(config.containsKey(KEY_CONFIG_BACKGROUND)) {
            background=config.getString(KEY_CONFIG_BACKGROUND);
        }

        if(config.containsKey(KEY_CONFIG_DISPLAY_TIMEOUT)) {
            timeout=config.getString(KEY_CONFIG_DISPLAY_TIMEOUT);
        }

        if (config.containsKey(KEY_CONFIG_REQUIRE_INTERVAL)) {
            interval=config.getInt(KEY_CONFIG_REQUIRE_INTERVAL);
        }

        if(config.containsKey(KEY_CONFIG_SHOW_DATE)) {
            showdate=config.getInt(KEY_CONFIG_SHOW_DATE);
        }
        if(config.containsKey(KEY_CONFIG_SHOW_TIME)) {
            showtime=config.getInt(KEY_CONFIG_SHOW_TIME);
        }
        if(config.containsKey(KEY_CONFIG_SHOW_ANALOG)) {
            showhands=config.getInt(KEY_CONFIG_SHOW_ANALOG);
        }
        if(config.containsKey(KEY_CONFIG_SHOW_BATTERY)) {
            showbattery=config.getInt(KEY_CONFIG_SHOW_BATTERY);
        }
        if(config.containsKey(KEY_CONFIG_SHOW_WEATHER)) {
            showweather=config.getInt(KEY_CONFIG_SHOW_WEATHER);
        }
        if(config.containsKey(KEY_CONFIG_BACKGROUND)) {
            background=config.getString(KEY_CONFIG_BACKGROUND);
        }
        if(config.containsKey(KEY_CONFIG_DISPLAY_TIMEOUT)) {
            timeout=config.getString(KEY_CONFIG_DISPLAY_TIMEOUT);
        }
        if(config.containsKey(KEY_CONFIG_NUMBERS)) {
            numbers=config.getString(KEY_CONFIG_NUMBERS);
        }
        // Colour values are kept as the strings received and are not checked here.
        if(config.containsKey(KEY_CONFIG_TEXT_COLOR)) {
            textcolor=config.getString(KEY_CONFIG_TEXT_COLOR);
        }
        if(config.containsKey(KEY_CONFIG_TICK_COLOR)) {
            tickcolor=config.getString(KEY_CONFIG_TICK_COLOR);
        }
        if(config.containsKey(KEY_CONFIG_HAND_COLOR)) {
            handcolor=config.getString(KEY_CONFIG_HAND_COLOR);
        }

    }



}
