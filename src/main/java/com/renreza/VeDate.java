/*
 * Shifts a date by whole days and formats the result as a date-only string.
 */
package com.renreza;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期帮助类
 */
public class VeDate {

    /**
     * 获取指定日期 delay 天之后的日期
     *
     * @param date  日期
     * @param delay 天数
     * @return yyyy-MM-dd 格式的日期字符串
     */
    public static String getNextDay(Date date, int delay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH carries into month and year, so the last day of a year plus 1
        // gives the first day of the next; a negative delay goes back.
        calendar.add(Calendar.DAY_OF_MONTH, delay);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
