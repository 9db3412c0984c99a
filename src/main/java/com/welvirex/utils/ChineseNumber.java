/*
 * Converts an int to Chinese numerals: values from 10000 up are split into a count of 万 and a
 * remainder, each converted by a recursive call, and smaller values are built digit by digit with
 * 十, 百 and 千 units.
 */
package com.welvirex.utils;

/**
 * Writes a whole number in Chinese numerals: 1 → 一, 10 → 十, 12 → 十二, 20 → 二十, 105 → 一百零五.
 */
public class ChineseNumber {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String toChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + toChinese(-number);
        }
        if (number >= 10000) {
            int high = number / 10000;
            int low = number % 10000;
            String text = toChinese(high) + "万";
            if (low == 0) {
                return text;
            }
            // A remainder below 1000 needs a 零, and a remainder of 10-19 needs an explicit 一, e.g.
            // 10015 gives 一万 + 零 + 一 + 十五 = 一万零一十五.
            return text + (low < 1000 ? DIGITS[0] : "") + (low >= 10 && low < 20 ? DIGITS[1] : "") + toChinese(low);
        }
        StringBuilder sb = new StringBuilder();
        String digits = String.valueOf(number);
        int length = digits.length();
        // Zeros only set this flag, so 105 gives 一百零五 while the trailing zeros of 100 add nothing.
        boolean pendingZero = false;
        for (int i = 0; i < length; i++) {
            int digit = digits.charAt(i) - '0';
            int unit = length - 1 - i;
            if (digit == 0) {
                pendingZero = true;
                continue;
            }
            if (pendingZero) {
                sb.append(DIGITS[0]);
                pendingZero = false;
            }
            // 十 alone at the front for 10-19.
            if (!(digit == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[digit]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
