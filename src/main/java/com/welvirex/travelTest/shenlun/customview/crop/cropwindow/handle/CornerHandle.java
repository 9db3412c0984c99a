/*
 * Resizes the crop window from a corner while holding a target aspect ratio: one of the two edges
 * follows the touch and the other is recomputed from the ratio.
 */
package com.welvirex.travelTest.shenlun.customview.crop.cropwindow.handle;

import android.graphics.Rect;

import com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge.Edge;
import com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge.EdgePair;

class CornerHandle extends Handle {

    CornerHandle(Edge hEdge, Edge vEdge) {
        super(hEdge, vEdge);
    }

    @Override
    void moveEdges(float x, float y, float targetAspectRatio, Rect imageRect, float snapMargin) {
        EdgePair edgePair = this.selectEdges(x, y, targetAspectRatio);
        Edge primaryEdge = edgePair.primary;
        Edge secondaryEdge = edgePair.secondary;
        primaryEdge.adjustCoordinate(x, y, imageRect, snapMargin, targetAspectRatio);
        secondaryEdge.adjustCoordinate(targetAspectRatio);
        // If the ratio-derived edge lands past the snap margin, it is snapped to the image and the
        // touched edge is recomputed from the ratio instead.
        if(secondaryEdge.isOutsideMargin(imageRect, snapMargin)) {
            secondaryEdge.snapToRect(imageRect);
            primaryEdge.adjustCoordinate(targetAspectRatio);
        }

    }
}
