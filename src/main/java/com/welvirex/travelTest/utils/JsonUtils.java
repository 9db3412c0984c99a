package com.welvirex.travelTest.utils;

/**
 * The same Gson helpers as JsonStorageUtils (fromJson gives null on bad input), under the name
 * the collection, watch-record and shenlun result screens use.
 */
public class JsonUtils extends JsonStorageUtils {
}
