/*
 * Converts wall-clock strings from program listings into Unix epoch seconds by pinning them to
 * today's or tomorrow's date in the device's default time zone, and reports the current hour. Each
 * parse prefixes a yyyy/MM/dd date and reads the result back with a matching pattern, so input
 * must be exactly HH:mm or HH:mm:ss.
 */
package com.ellarix.canlitv.common;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class DateUtils {

    public static String getHourOfDay() {
        // The hour is 0 to 23 with no zero padding, so nine in the morning yields "9".
        DateTime now = new DateTime();
        return String.valueOf(now.getHourOfDay());
    }

    public static long getTodayEpochFromHourMinSec(String time) {
        DateTime dateTime = DateTime.parse(new LocalDate().toString("yyyy/MM/dd") + " " + time, DateTimeFormat.forPattern("yyyy/MM/dd HH:mm:ss"));
        return dateTime.getMillis() / 1000;
    }

    public static long getTodayEpochFromHourMin(String time) {
        DateTime dateTime = DateTime.parse(new LocalDate().toString("yyyy/MM/dd") + " " + time, DateTimeFormat.forPattern("yyyy/MM/dd HH:mm"));
        return dateTime.getMillis() / 1000;
    }

    /**
     * Date part comes from new LocalDate().plusDays(1); Program uses this when an end time falls before its
     * start.
     */
    public static long getTomorrowEpochFromHourMin(String time) {
        DateTime dateTime = DateTime.parse(new LocalDate().plusDays(1).toString("yyyy/MM/dd") + " " + time, DateTimeFormat.forPattern("yyyy/MM/dd HH:mm"));
        return dateTime.getMillis() / 1000;
    }
}
