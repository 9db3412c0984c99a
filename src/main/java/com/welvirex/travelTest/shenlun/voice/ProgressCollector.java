package com.welvirex.travelTest.shenlun.voice;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Gathers the settings a recognition is started with.
 */
public interface ProgressCollector {

    Map<String, Object> collect(SharedPreferences preferences);
}
