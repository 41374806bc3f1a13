package com.ellarix.canlitv.common;

import a.a.a.b_2;
import a.a.a.d.a_2;
import a.a.a.l;

public class DateUtils {

    public static String getHourOfDay() {
        b_2 now = new b_2();
        return String.valueOf(now.e());
    }

    /**
     * time must be "HH:mm:ss"; it is joined to today's "yyyy/MM/dd" text with one space before
     * parsing.
     */
    public static long getTodayEpochFromHourMinSec(String time) {
        b_2 dateTime = b_2.a(new l().a("yyyy/MM/dd") + " " + time, a_2.a("yyyy/MM/dd HH:mm:ss"));
        return dateTime.a() / 1000;
    }

    public static long getTodayEpochFromHourMin(String time) {
        b_2 dateTime = b_2.a(new l().a("yyyy/MM/dd") + " " + time, a_2.a("yyyy/MM/dd HH:mm"));
        return dateTime.a() / 1000;
    }

    /**
     * Date part comes from new l().b(1); Program uses this when an end time falls before its
     * start.
     */
    public static long getTomorrowEpochFromHourMin(String time) {
        b_2 dateTime = b_2.a(new l().b(1).a("yyyy/MM/dd") + " " + time, a_2.a("yyyy/MM/dd HH:mm"));
        return dateTime.a() / 1000;
    }
}
