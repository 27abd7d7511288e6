/*
 * Checks the static conversions in ConverterUtil with plain JUnit and no Android runtime. It
 * covers hours on the 12- and 24-hour clocks, month abbreviations from a zero-based index, and
 * Fahrenheit/Celsius temperatures rounded to whole degrees, including inputs at Integer.MAX_VALUE.
 */
package com.pelvotia.wearable.mandalafaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class ConverterUtilTest {

    @Test
    public void convertHour_twelveHourClockHasNoZeroHour() {
        // On the 12-hour clock, hours 0 and 12 both show as 12 and hour 13 wraps to 1. The 24-hour
        // unit returns the hour unchanged, 0 included.
        assertEquals(12, ConverterUtil.convertHour(0, ConverterUtil.TIME_UNIT_12));
        assertEquals(12, ConverterUtil.convertHour(12, ConverterUtil.TIME_UNIT_12));
        assertEquals(1, ConverterUtil.convertHour(13, ConverterUtil.TIME_UNIT_12));
        assertEquals(11, ConverterUtil.convertHour(11, ConverterUtil.TIME_UNIT_12));
        assertEquals(0, ConverterUtil.convertHour(0, ConverterUtil.TIME_UNIT_24));
        assertEquals(13, ConverterUtil.convertHour(13, ConverterUtil.TIME_UNIT_24));
    }

    @Test
    public void convertToMonth_namesMonthsFromZero() {
        // The month name follows the default locale, so it is pinned to US before asserting
        // English abbreviations.
        Locale.setDefault(Locale.US);
        assertEquals("Jan", ConverterUtil.convertToMonth(0));
        assertEquals("Dec", ConverterUtil.convertToMonth(11));
    }

    @Test
    public void temperatures_roundToTheNearestDegreeWithoutOverflow() {
        // 61 °F is 16.1 °C, which rounds to 16. -40 is the same on both scales, and 16 °C is 60.8
        // °F, which rounds to 61.
        assertEquals(16, ConverterUtil.convertFahrenheitToCelsius(61));
        assertEquals(-40, ConverterUtil.convertFahrenheitToCelsius(-40));
        assertEquals(0, ConverterUtil.convertFahrenheitToCelsius(32));
        assertEquals(61, ConverterUtil.convertCelsiusToFahrenheit(16));
        assertEquals(-40, ConverterUtil.convertCelsiusToFahrenheit(-40));
        // At Integer.MAX_VALUE neither direction may wrap to a negative number. Fahrenheit to
        // Celsius still lands well above 200, and Celsius to Fahrenheit stays at
        // Integer.MAX_VALUE.
        assertTrue(ConverterUtil.convertFahrenheitToCelsius(Integer.MAX_VALUE) > 200);
        assertEquals(Integer.MAX_VALUE, ConverterUtil.convertCelsiusToFahrenheit(Integer.MAX_VALUE));
    }
}
