/*
 * Parses strings into ints, shorts, longs, floats, Doubles, Booleans, Dates and UTF-8 bytes
 * without ever throwing for bad text: every method hands back the caller's default instead. The
 * date parser is shared by the DateTimeEnd constant, which is built at class load by calling
 * StrToDate, and by the one-argument overload, whose fallback is the current time. objToStr feeds
 * the Object-to-bytes overload, so a null object becomes an empty array.
 */
package com.renreza;

import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串与各类型值之间的转换类，无法转换时返回默认值
 */
public class Converts {

    /**
     * “无结束”日期：9999-12-31 00:00:00
     */
    public static final Date DateTimeEnd = StrToDate("9999-12-31", null);

    /**
     * 字符串转int，为空或非int时返回默认值
     */
    public static int StrToInt(String str, int defValue) {
        try {
            // Empty text, decimals such as "1.5" and values beyond the int range all throw
            // NumberFormatException and so fall to the default.
            return str == null ? defValue : Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 字符串转short，为空或非short时返回默认值
     */
    public static short StrToShort(String str, short defValue) {
        try {
            // Short.parseShort rejects anything above 32767, so "99999" returns defValue.
            return str == null ? defValue : Short.parseShort(str);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 字符串转long，为空或非long时返回默认值
     */
    public static long StrToLong(String str, long defValue) {
        try {
            return str == null ? defValue : Long.parseLong(str);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 字符串转float，为空或非float时返回默认值
     */
    public static float StrToFloat(String str, float defValue) {
        try {
            return str == null ? defValue : Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 字符串转Double，为空或非double时返回默认值
     */
    public static Double StrToDouble(String str, Double defValue) {
        try {
            // Works on the boxed type, so a null defValue is allowed and comes back as null.
            return str == null ? defValue : Double.valueOf(str);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 字符串（true/false，不区分大小写）转Boolean，否则返回默认值
     */
    public static Boolean StrToBoolean(String str, Boolean defValue) {
        // equalsIgnoreCase with a null argument is false, so null input reaches the default
        // without its own check.
        if ("true".equalsIgnoreCase(str)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(str)) {
            return Boolean.FALSE;
        }
        return defValue;
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd 格式转换日期，不是有效日期时返回默认值（同一对象）
     */
    public static Date StrToDate(String str, Date defValue) {
        if (str == null) {
            return defValue;
        }
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            // A new formatter for each pattern and call, since SimpleDateFormat keeps mutable
            // state and is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict mode rejects out-of-range fields such as month 13 or day 45 instead of
            // rolling them into a later date.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(str, position);
            // Requiring the parse to end at the last character stops partial matches: a value with
            // hours and minutes but no seconds fails the full pattern, and the date-only pattern
            // stops at index 10, so it is rejected.
            if (date != null && position.getIndex() == str.length()) {
                return date;
            }
        }
        return defValue;
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd 格式转换日期，不是有效日期时返回当前时间
     */
    public static Date StrToDate(String str) {
        // A fresh Date per call, so the fallback is the moment of the call.
        return StrToDate(str, new Date());
    }

    /**
     * 字符串转UTF-8字节数组，为空时返回默认值
     */
    public static byte[] StrToByteS(String str, byte[] defValue) {
        return str == null ? defValue : str.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 对象转UTF-8字节数组
     */
    public static byte[] StrToByteS(Object obj) {
        // Null becomes "" through objToStr, giving an empty array rather than null.
        return objToStr(obj).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 对象转字符串，为空时返回空字符串
     */
    public static String objToStr(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
