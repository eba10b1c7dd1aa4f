/*
 * Reformats dates given as a Date or as text, choosing the parse route from the shape of the text.
 */
package com.hg365.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化。
 */
public class DateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * date 为毫秒数，或 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 形式的日期；
     * 认不出时原样返回，null 返回空串。
     */
    public static String format(String date, String pattern) {
        if (date == null) {
            return "";
        }
        // Ten or more digits count as epoch milliseconds. Shorter digit runs fall through to the
        // patterns and come back unchanged. A run too long for a long makes parseLong throw
        // NumberFormatException.
        if (date.matches("\\d{10,}")) {
            return format(new Date(Long.parseLong(date)), pattern);
        }
        // The longest pattern goes first because parse ignores trailing text. Trying yyyy-MM-dd
        // first would silently drop the time from a date with a time.
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return format(new SimpleDateFormat(p).parse(date), pattern);
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return date;
    }
}
