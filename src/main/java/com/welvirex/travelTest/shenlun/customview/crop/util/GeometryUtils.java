package com.welvirex.travelTest.shenlun.customview.crop.util;

/**
 * Plain geometry of the crop window.
 */
public class GeometryUtils {

    private GeometryUtils() {
    }

    /** Width divided by height of the rectangle; 0 when the rectangle has no height. */
    public static float calculateAspectRatio(float left, float top, float right, float bottom) {
        float width = right - left;
        float height = bottom - top;
        if (height == 0) {
            return 0f;
        }
        return width / height;
    }

    public static float calculateWidth(float left, float right, float aspectRatio, float height) {
        return aspectRatio * height;
    }

    public static float calculateHeight(float top, float bottom, float width, float aspectRatio) {
        return aspectRatio == 0 ? 0f : width / aspectRatio;
    }

    /** Distance between two points. */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
