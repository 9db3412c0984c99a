/*
 * Builds a recognition parameter map from a SharedPreferences store by copying every entry whose
 * key starts with "voice_", with its stored value, then adding "zh-CN" under the language key when
 * that key is missing. A null store gives a map that holds only that default.
 */
package com.welvirex.travelTest.shenlun.voice;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the recognition settings stored in the preferences (keys starting with "voice_"), and
 * adds the language, Mandarin, when none is stored.
 */
public class VoiceRecognizerHelper implements ProgressCollector {

    public static final String KEY_PREFIX = "voice_";
    public static final String KEY_LANGUAGE = "voice_language";

    private final Context context;

    public VoiceRecognizerHelper(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, Object> collect(SharedPreferences preferences) {
        Map<String, Object> params = new HashMap<>();
        if (preferences != null) {
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                if (entry.getKey().startsWith(KEY_PREFIX)) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // A stored voice_language value is kept, and the default only fills the gap: empty
        // preferences give {voice_language=zh-CN}.
        if (!params.containsKey(KEY_LANGUAGE)) {
            params.put(KEY_LANGUAGE, "zh-CN");
        }
        return params;
    }
}
