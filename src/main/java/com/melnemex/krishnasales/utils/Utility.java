/*
 * Formats an epoch-millisecond timestamp as a yyyy-MM-dd string, using the device's default time
 * zone through Calendar and SimpleDateFormat.
 */
package com.melnemex.krishnasales.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utility {

    public static String getDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
