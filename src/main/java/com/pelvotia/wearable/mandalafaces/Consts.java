/*
 * Holds the string constants shared by the face code: the Wear message and data paths, and the
 * DataMap keys under which weather readings and face settings are sent and stored.
 */
package com.pelvotia.wearable.mandalafaces;

public class Consts {
    public static final String COLON_STRING = ":";

    /* Request messages */
    public static final String PATH_WEATHER_REQUIRE = "/WeatherService/Require";

    /* Maintain internal state Settings */
    public static final String PATH_CONFIG = "/WeatherWatchFace/Config/";

    /* Weather messages */
    public final static String PATH_WEATHER_INFO = "/WeatherWatchFace";

    /**
     * Weather keys are read from incoming messages and written into the stored item under the same
     * names, so the sender and the stored item must use this same key set.
     */
    public static final String KEY_WEATHER_TEMPERATURE = "Temperature";
    public static final String KEY_WEATHER_CONDITION = "Condition";
    public static final String KEY_WEATHER_SUNRISE = "Sunrise";
    public static final String KEY_WEATHER_SUNSET = "Sunset";
    /**
     * The receiver writes this key itself with the watch's clock in milliseconds, and reads it
     * from no message.
     */
    public static final String KEY_WEATHER_UPDATE_TIME = "Update_Time";

    /**
     * Keys are matched by exact string, mixed spelling included, so a sender must use these values
     * verbatim or its setting is ignored.
     */
    public static final String KEY_CONFIG_NUMBERS = "numberz";
    public static final String KEY_CONFIG_THEME = "Theme";
    public static final String KEY_CONFIG_WEATHER_ENABLED = "WeatherEnabled";
    public static final String KEY_CONFIG_FIT_ENABLED = "FitEnabled";
    public static final String KEY_CONFIG_TEMPERATURE_SCALE = "TemperatureScale";
    public static final String KEY_CONFIG_TIME_UNIT = "TimeUnit";
    public static final String KEY_CONFIG_REQUIRE_INTERVAL = "RequireInterval";
    public static final String KEY_CONFIG_SHOW_DATE = "SHOWDATE";
    public static final String KEY_CONFIG_SHOW_TIME = "SHOWTIME";
    public static final String KEY_CONFIG_SHOW_ANALOG = "SHOWANALOG";
    public static final String KEY_CONFIG_SHOW_BATTERY = "SHOWBATTERY";
    public static final String KEY_CONFIG_SHOW_WEATHER = "SHOWWEATHER";
    public static final String KEY_CONFIG_BACKGROUND = "Background";
    public static final String KEY_CONFIG_DISPLAY_TIMEOUT = "TIMEOUT";
    public static final String KEY_CONFIG_TEXT_COLOR = "TEXTCOLOR";
    public static final String KEY_CONFIG_TICK_COLOR = "TICKCOLOR";
    public static final String KEY_CONFIG_HAND_COLOR = "HANDCOLOR";
    public static final String KEY_CONFIG_DATE_ENABLED = "DateEnabled";
    public static final String KEY_CONFIG_TIME_ENABLED = "TimeEnabled";

    /**
     * Resolved when the class loads, for example "com.pelvotia.wearable.mandalafaces".
     */
    public static final String PACKAGE_NAME = Consts.class.getPackage().getName();
}
