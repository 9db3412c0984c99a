/*
 * Gson type token whose getType() yields HashMap<String, Object>, used by fromJsonMap.
 */
package com.welvirex.travelTest.utils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
  HashMapTypeToken() {
  }
}
