/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * null if hashing fails.
 */
package com.welvirex.common.hash;

import java.security.MessageDigest;

public class Md5Util {
    /**
     * 计算md5摘要，返回小写十六进制字符串
     */
    public static String md5(String value) {
        char[] cHexStr = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            final byte[] byteValue = value.getBytes("UTF-8");
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteValue);

            byte[] md = md5.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte gives two hex digits, high nibble first. Masking with 0xf keeps the
                // index in 0 to 15 even for negative bytes, which sign-extend when widened.
                str[k++] = cHexStr[(byte0 >>> 4) & 0xf];
                str[k++] = cHexStr[byte0 & 0xf];
            }

            // The digit table is uppercase, so this call is what makes the output lowercase.
            return new String(str).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the encoding or the MessageDigest lookup throws. A null value also lands
        // here, because its NullPointerException is caught above.
        return null;
    }

}
