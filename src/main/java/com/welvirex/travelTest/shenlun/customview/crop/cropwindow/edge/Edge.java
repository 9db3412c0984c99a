package com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge;

import android.graphics.Rect;

/**
 * The four edges of the one crop window. LEFT and RIGHT hold x coordinates, TOP and BOTTOM hold y
 * coordinates, in the coordinates of the view that shows the image.
 */
public enum Edge {

    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    /** Smallest width or height the crop window may have, in pixels. */
    public static final int MIN_CROP_LENGTH_PX = 40;

    private float coordinate;

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public float getCoordinate() {
        return coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }

    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }

    /** Puts the edge at the touch point, kept inside the image and at least the minimum size from the opposite edge. */
    public void adjustCoordinate(float x, float y, Rect imageRect, float snapMargin, float aspectRatio) {
        switch (this) {
            case LEFT:
                coordinate = adjustLeft(x, imageRect, snapMargin);
                break;
            case TOP:
                coordinate = adjustTop(y, imageRect, snapMargin);
                break;
            case RIGHT:
                coordinate = adjustRight(x, imageRect, snapMargin);
                break;
            case BOTTOM:
                coordinate = adjustBottom(y, imageRect, snapMargin);
                break;
        }
    }

    /** Moves the edge so that the window has the given width/height ratio, keeping the other edges. */
    public void adjustCoordinate(float aspectRatio) {
        if (aspectRatio <= 0) {
            return;
        }
        switch (this) {
            case LEFT:
                coordinate = RIGHT.coordinate - aspectRatio * getHeight();
                break;
            case TOP:
                coordinate = BOTTOM.coordinate - getWidth() / aspectRatio;
                break;
            case RIGHT:
                coordinate = LEFT.coordinate + aspectRatio * getHeight();
                break;
            case BOTTOM:
                coordinate = TOP.coordinate + getWidth() / aspectRatio;
                break;
        }
    }

    /** True when the edge lies beyond the image side it belongs to by more than the margin. */
    public boolean isOutsideMargin(Rect rect, float margin) {
        switch (this) {
            case LEFT:
                return coordinate - rect.left < margin;
            case TOP:
                return coordinate - rect.top < margin;
            case RIGHT:
                return rect.right - coordinate < margin;
            default:
                return rect.bottom - coordinate < margin;
        }
    }

    /** Puts the edge on its side of the rectangle and returns how far it moved. */
    public float snapToRect(Rect rect) {
        float old = coordinate;
        switch (this) {
            case LEFT:
                coordinate = rect.left;
                break;
            case TOP:
                coordinate = rect.top;
                break;
            case RIGHT:
                coordinate = rect.right;
                break;
            case BOTTOM:
                coordinate = rect.bottom;
                break;
        }
        return coordinate - old;
    }

    private static float adjustLeft(float x, Rect imageRect, float snapMargin) {
        if (x - imageRect.left < snapMargin) {
            return imageRect.left;
        }
        return Math.min(x, RIGHT.coordinate - MIN_CROP_LENGTH_PX);
    }

    private static float adjustRight(float x, Rect imageRect, float snapMargin) {
        if (imageRect.right - x < snapMargin) {
            return imageRect.right;
        }
        return Math.max(x, LEFT.coordinate + MIN_CROP_LENGTH_PX);
    }

    private static float adjustTop(float y, Rect imageRect, float snapMargin) {
        if (y - imageRect.top < snapMargin) {
            return imageRect.top;
        }
        return Math.min(y, BOTTOM.coordinate - MIN_CROP_LENGTH_PX);
    }

    private static float adjustBottom(float y, Rect imageRect, float snapMargin) {
        if (imageRect.bottom - y < snapMargin) {
            return imageRect.bottom;
        }
        return Math.max(y, TOP.coordinate + MIN_CROP_LENGTH_PX);
    }
}
