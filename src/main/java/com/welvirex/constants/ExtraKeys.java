/*
 * Mutable keys for values passed between screens by Intent.
 */
package com.welvirex.constants;

/**
 * Intent传值key
 */

public class ExtraKeys {
    /**
     * 答案
     */
    public static String EXTRA_ANSWER = "answer";

    public static String EXTRA_NUMBER = "number";
}
