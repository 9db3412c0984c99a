package com.welvirex.travelTest.shenlun.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * The app's Gson helpers ({@link com.welvirex.travelTest.utils.JsonUtils}) plus the typed reads the
 * module's response converter makes. These let Gson's errors through, so the request fails
 * instead of handing on null.
 */
public class JsonUtils extends com.welvirex.travelTest.utils.JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
