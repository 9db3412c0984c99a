/*
 * Converts Android color ints to "#RRGGBB" strings and RGB arrays, and back again; alpha is
 * dropped whenever a color becomes a string or an array.
 */
package com.welvirex.travelTest.utils;

import android.graphics.Color;

public class ColorUtil {
    /**
     * 将Android的16进制argb颜色转换成标准的16进制颜色
     */
    public static String toHex(int color) {
        // Masking with 0xFFFFFF drops alpha, so 0x80FF0000 becomes "#FF0000".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * 将颜色值经rgb数组转成16进制颜色代码
     */
    public static String normalizeColor(int color) {
        // Produces the same text as toHex, built by way of the RGB array.
        return toHexFromRgb(toRgbArray(color));
    }

    /**
     * 将16进制颜色转成int[] rgb
     */
    public static int[] toRgbArray(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int[] arr = new int[3];
        arr[0] = r;
        arr[1] = g;
        arr[2] = b;
        return arr;
    }

    /**
     * 将int[] rgb 转成16进制颜色代码
     */
    public static String toHexFromRgb(int[] rgb) {
        String hex = "#";
        for (int i = 0; i < rgb.length; i++) {
            int a = rgb[i];
            // Each channel is clamped to 0..255 and written as two digits; for example, 200 splits
            // into 12 and 8, giving "C8". Every element adds one pair, so an empty array yields
            // just "#".
            if (a < 0) {
                a = 0;
            } else if (a > 255) {
                a = 255;
            }
            String[] s = {"0", "1", "2", "3", "4", "5", "6", "7", "8",
                    "9", "A", "B", "C", "D", "E", "F"};
            int b = a / 16;
            int c = a % 16;
            hex = hex + s[b] + s[c];
        }
        return hex;
    }

    /**
     * 将16进制颜色代码或者英文解析成16进制颜色
     */
    public static int parseColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(color);
    }

    /**
     * 将16进制颜色代码或者英文解析成rgb颜色int[3]
     */
    public static int[] parseToRgbArray(String color) {
        return toRgbArray(parseColor(color));
    }

    /**
     * 将rgb颜色int[3]转换成16进制颜色
     */
    public static int rgbToColor(int[] rgb) {
        // Needs at least three elements, and the resulting color is fully opaque.
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

}
