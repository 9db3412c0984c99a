/*
 * Reads and writes the default SharedPreferences of the application context: put picks the editor
 * method from the value's runtime type, get reads the raw map so the stored type comes back, and
 * putObject/getObject round-trip objects through Java serialization and Base64 text. Writes go
 * through finish, which commits synchronously or applies in the background.
 */
package com.welvirex.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.welvirex.LwgkApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Key-value settings in the app's default preferences. get returns the stored value as it was put
 * (String, Integer, Boolean, Long, Float) or the default; putObject keeps a Serializable object.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs() {
        // Every method goes through here, so all of them depend on LwgkApplication.appContext.
        return PreferenceManager.getDefaultSharedPreferences(LwgkApplication.appContext);
    }

    /**
     * Stores value under key, typed by the value. With commitNow the write is done before this
     * returns; otherwise it is applied in the background.
     */
    public static void put(String key, Object value, boolean commitNow) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // A null value deletes the key, so a later get returns the default.
            editor.remove(key);
        } else {
            // Any other type is stored as its toString text and comes back from get as a String.
            editor.putString(key, value.toString());
        }
        finish(editor, commitNow);
    }

    public static Object get(String key, Object defaultValue) {
        Map<String, ?> all = prefs().getAll();
        // The default is used only when the key is absent; a stored value is returned with its own
        // type, whatever the type of the default.
        Object value = all.get(key);
        return value != null ? value : defaultValue;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void remove(String[] keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // All removals are applied as one batch in the background.
        editor.apply();
    }

    public static void putObject(String key, Object object, boolean commitNow) {
        SharedPreferences.Editor editor = prefs().edit();
        if (object == null) {
            editor.remove(key);
        } else {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(object);
                out.close();
                // NO_WRAP keeps the Base64 text on one line, and getObject decodes it with the
                // same flag.
                editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                LogUtils.logError("PreferenceUtils", "putObject " + key + ": " + e);
                // On a serialization failure nothing is written, and the key keeps its old value.
                return;
            }
        }
        finish(editor, commitNow);
    }

    public static Object getObject(String key, Object defaultValue) {
        String text = prefs().getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            // Bad Base64, or a class that no longer deserializes, gives the default instead of an
            // exception.
            LogUtils.logError("PreferenceUtils", "getObject " + key + ": " + e);
            return defaultValue;
        }
    }

    private static void finish(SharedPreferences.Editor editor, boolean commitNow) {
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
