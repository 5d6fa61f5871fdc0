/*
 * Formats epoch milliseconds as yyyy-MM-dd in the default time zone, so 0 gives 1970-01-01 in UTC.
 */
package com.elrezo.brower_huanyuliulanqi2.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String formatDateToYear(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
