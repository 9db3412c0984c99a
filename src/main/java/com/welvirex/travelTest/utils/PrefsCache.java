package com.welvirex.travelTest.utils;

/**
 * Held by RandomSelfTestActivity and IdiomActivity as a field; neither calls anything on it.
 */
public class PrefsCache {
}
