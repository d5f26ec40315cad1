package cn.alrarel.baselib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting of the screens. Dates are "yyyy-MM-dd", times "yyyy-MM-dd HH:mm:ss"
 * as the server sends and takes them; months are "yyyy-MM".
 */
public class DateTimeUtil {

    private DateTimeUtil() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String formatCYmd() {
        return format("yyyy-MM-dd").format(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowDataTime() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The current month as "yyyyMM".
     */
    public static String getYmTime() {
        return format("yyyyMM").format(new Date());
    }

    /**
     * The current month as "yyyy-MM".
     */
    public static String getYmTime2() {
        return format("yyyy-MM").format(new Date());
    }

    /**
     * The date as "yyyy-MM-dd HH:mm".
     */
    public static String formatStrYmdHm(Date date) {
        return format("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * A year and month written "yyyy-M" as "yyyy-MM". The month is read leniently, so month 0 is
     * December of the year before: "2024-0" gives "2023-12". Text that is no month is returned as
     * it is.
     */
    public static String parseTimeStringToYm(String time) {
        SimpleDateFormat ym = format("yyyy-MM");
        try {
            return ym.format(ym.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A duration in milliseconds in the shortest form that holds it: "ss" under a minute, "mm:ss"
     * under an hour, "HH:mm:ss" otherwise.
     */
    public static String msec2HHmmss(int msec) {
        int seconds = msec / 1000;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        } else if (m > 0) {
            return String.format(Locale.US, "%02d:%02d", m, s);
        }
        return String.format(Locale.US, "%02d", s);
    }

    /**
     * A play position in milliseconds in the form of the video's length: type 1 "HH:mm:ss",
     * type 2 "mm:ss", type 3 "ss".
     */
    public static String playHHmmss(int type, int msec) {
        int seconds = msec / 1000;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        switch (type) {
            case 3:
                return String.format(Locale.US, "%02d", s);
            case 2:
                return String.format(Locale.US, "%02d:%02d", m, s);
            default:
                return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" (or a plain date "yyyy-MM-dd") as a Date; null for text
     * that is neither.
     */
    public static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        try {
            return format("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            try {
                return format("yyyy-MM-dd").parse(time);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /**
     * The date as "yyyy-MM-dd"; "" for null.
     */
    public static String formatString(Date date) {
        return date == null ? "" : format("yyyy-MM-dd").format(date);
    }

    /**
     * The date as "yyyy-MM-dd HH:mm:ss"; "" for null.
     */
    public static String formatStringymdhms(Date date) {
        return date == null ? "" : format("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * The clock time "HH:mm" of a server time "yyyy-MM-dd HH:mm:ss": "2024-05-06 08:30:00" gives
     * "08:30". Other text is returned as it is, null as "".
     */
    public static String parseTimeStringtoString(String time) {
        if (time == null) {
            return "";
        }
        try {
            return format("HH:mm").format(format("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
