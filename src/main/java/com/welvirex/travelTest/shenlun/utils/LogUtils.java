package com.welvirex.travelTest.shenlun.utils;

/**
 * The app's log helper ({@link com.welvirex.utils.LogUtils}) under the essay module's name.
 */
public class LogUtils extends com.welvirex.utils.LogUtils {
}
