/*
 * Checks that Utility.getDate turns epoch milliseconds into a day string in the current default
 * time zone.
 */
package com.melnemex.krishnasales.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

public class UtilityTest {

    private final TimeZone deviceZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void formatsTheDayInTheDevicesTimeZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("1970-01-01", Utility.getDate(0));
        // Midnight UTC plus 23 hours must still fall on the same day, not the next.
        assertEquals("2026-12-17", Utility.getDate(1797465600000L + 23 * 3600000L));
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // New York is behind UTC at epoch zero, so the day there is still the previous one.
        assertEquals("1969-12-31", Utility.getDate(0));
    }
}
