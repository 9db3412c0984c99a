/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters.
 */
package com.welvirex.travelTest.shenlun.utils;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bs = digest.digest(input.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : bs) {
                // Each byte gives exactly two digits, so the 16 digest bytes give 32 characters;
                // the uppercase result is lowered afterwards.
                String hex = String.format("%02X", b);
                hexString.append(hex);
            }
            String md5 = hexString.toString();
            return md5.toLowerCase();
        } catch (Exception e) {
            LogUtils.log("MD5Util", "md5加密失败");
        }
        // Reached only after a failure, which is logged, including a null input; callers get an
        // empty string instead of an exception.
        return "";
    }
}
