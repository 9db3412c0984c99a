package com.welvirex.travelTest.utils;

/**
 * The Gson helpers of JsonStorageUtils under the name FacetoFaceActivity uses.
 */
public class TravelJsonUtils extends JsonStorageUtils {
}
