/*
 * Moves the whole crop window without resizing it. The window is translated so its center lands on
 * the touch point, then pulled back along an axis when an edge ends up past the snap margin of the
 * image rect. It works on the shared Edge constants directly, because it passes null edges to
 * Handle and has no edge pair of its own.
 */
package com.welvirex.travelTest.shenlun.customview.crop.cropwindow.handle;

import android.graphics.Rect;

import com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge.Edge;

class CenterHandle extends Handle {
    CenterHandle() {
        super((Edge)null, (Edge)null);
    }

    @Override
    void adjustEdges(float x, float y, Rect imageRect, float snapMargin) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        float currentCenterX = (left + right) / 2.0F;
        float currentCenterY = (top + bottom) / 2.0F;
        // Example: left 100 and right 300 give a center of 200, so a touch at x 250 makes offsetX
        // 50, moving left to 150 and right to 350 with the width unchanged.
        float offsetX = x - currentCenterX;
        float offsetY = y - currentCenterY;
        Edge.LEFT.offset(offsetX);
        Edge.TOP.offset(offsetY);
        Edge.RIGHT.offset(offsetX);
        Edge.BOTTOM.offset(offsetY);
        // Only one edge per axis is corrected, and the opposite edge is shifted by the value
        // snapToRect returns.
        if(Edge.LEFT.isOutsideMargin(imageRect, snapMargin)) {
            float verticalBounded = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(verticalBounded);
        } else if(Edge.RIGHT.isOutsideMargin(imageRect, snapMargin)) {
            float verticalBounded1 = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(verticalBounded1);
        }

        if(Edge.TOP.isOutsideMargin(imageRect, snapMargin)) {
            float verticalBounded2 = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(verticalBounded2);
        } else if(Edge.BOTTOM.isOutsideMargin(imageRect, snapMargin)) {
            float verticalBounded3 = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(verticalBounded3);
        }

    }

    @Override
    void moveEdges(float x, float y, float targetAspectRatio, Rect imageRect, float snapMargin) {
        // The aspect ratio is ignored because a pure translation keeps the window's proportions.
        this.adjustEdges(x, y, imageRect, snapMargin);
    }
}
