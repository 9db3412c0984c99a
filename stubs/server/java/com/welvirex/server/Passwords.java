/*
 * Passwords as the app sends them: lowercase hex MD5. Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class Passwords {

    private Passwords() {
    }

    static String encrypt(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
