package com.pelvotia.wearable.mandalafaces;

import java.text.DateFormatSymbols;

/**
 * Conversions for what the watch face shows: the hour in 12- or 24-hour time, the month's name
 * and temperatures between °F and °C.
 */
public class ConverterUtil {
    /** Time units as the settings screen sends them. */
    public static final int TIME_UNIT_12 = 0;
    public static final int TIME_UNIT_24 = 1;

    /**
     * hour (0-23) as shown: unchanged in 24-hour time; in 12-hour time midnight and noon are 12,
     * and 13:00 is 1.
     */
    public static int convertHour(int hour, int timeUnit) {
        if (timeUnit == TIME_UNIT_24) {
            return hour;
        }
        int hour12 = hour % 12;
        return hour12 == 0 ? 12 : hour12;
    }

    /** The short name of month (0 = January) in the default locale, for example "Jan". */
    public static String convertToMonth(int month) {
        return DateFormatSymbols.getInstance().getShortMonths()[month];
    }

    /**
     * Both conversions work in double and round to the nearest degree; a result past the int range
     * stays at its end, so no value overflows.
     */
    public static int convertFahrenheitToCelsius(int fahrenheit) {
        return (int) Math.rint((fahrenheit - 32.0) * 5.0 / 9.0);
    }

    public static int convertCelsiusToFahrenheit(int celsius) {
        return (int) Math.rint(celsius * 9.0 / 5.0 + 32.0);
    }
}
