/*
 * Turns String unix-second times into remaining seconds, countdown text and display dates. Each
 * parser throws NumberFormatException on null or non-numeric input.
 */
package com.belrovio.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Times from the API are unix seconds in Strings.
public class DateUtils {

    public static long getRemainingSeconds(String endtime) {
        // Negative once endtime has passed, e.g. endtime 1000 at now 1005 gives -5.
        return Long.parseLong(endtime) - System.currentTimeMillis() / 1000;
    }

    // "HH:mm:ss", or "X天HH:mm:ss" from one day on
    public static String formatCountdown(long millis) {
        // Sub-second millis are dropped: 90061000 becomes 90061 s, shown as 1天01:01:01 because the
        // hour field wraps at 24.
        long s = millis / 1000;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        return s >= 86400 ? s / 86400 + "天" + hms : hms;
    }

    public static String formatTime(String seconds) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static String formatStartTime(String starttime) {
        return formatTime(starttime) + " 开抢";
    }
}
