package com.welvirex.travelTest.shenlun.utils;

/**
 * Password rule of the account screens: 6 to 20 digits or letters.
 */
public class ValidateUtils {

    private ValidateUtils() {
    }

    public static boolean validate(String password) {
        return password != null && password.matches("[0-9A-Za-z]{6,20}");
    }
}
