package com.welvirex.travelTest.shenlun.utils;

/**
 * Password hashing for the account screens: the same MD5 as {@link Md5Util}.
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    public static String md5(String input) {
        return Md5Util.md5(input);
    }
}
