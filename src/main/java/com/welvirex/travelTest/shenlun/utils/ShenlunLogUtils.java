package com.welvirex.travelTest.shenlun.utils;

/**
 * The app's log helper ({@link com.welvirex.utils.LogUtils}) under the name the old correction page uses.
 */
public class ShenlunLogUtils extends com.welvirex.utils.LogUtils {
}
