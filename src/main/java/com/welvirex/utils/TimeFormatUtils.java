/*
 * Formats a duration as zero-padded HH:MM:SS.
 */
package com.welvirex.utils;

public class TimeFormatUtils {


    // 格式化 视频 时长    00:00:00
    public static String formatDuration(long seconds) {
        // The argument is divided by 1000, so it is treated as milliseconds and millis holds whole
        // seconds: 3,725,000 gives 3725 s, that is 1 h, 2 min and 5 s, printed as "01:02:05".
        int millis = (int) (seconds / 1000);
        int hour = 0, minute = 0, second = 0;
        if (3600 <= millis) {
            hour = millis / 3600;
            millis -= hour * 3600;
        }
        if (60 <= millis) {
            minute = millis / 60;
            millis -= minute * 60;
        }
        if (0 <= millis) {
            second = millis;
        }
        // Negative input skips every branch and prints "00:00:00"; hours of 100 or more print all
        // their digits.
        second = second < 0 ? 0 : second;
        StringBuilder time = new StringBuilder();
        if (hour < 10) {
            time.append("0").append(hour).append(":");
        } else {
            time.append(hour).append(":");
        }
        if (minute < 10) {
            time.append("0").append(minute).append(":");
        } else {
            time.append(minute).append(":");
        }
        if (second < 10) {
            time.append("0").append(second);
        } else {
            time.append(second);
        }
        return time.toString();
    }
}
