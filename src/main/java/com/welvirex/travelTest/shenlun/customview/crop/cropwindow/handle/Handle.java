/*
 * Base for crop-window handles, each tied to up to two of the shared Edge constants, a top or
 * bottom edge first and a left or right edge second. adjustEdges drags those edges freely to the
 * touch point, while subclasses implement moveEdges for ratio-locked dragging and use selectEdges
 * to decide which edge follows the touch. getEdgePair returns the same EdgePair instance that
 * selectEdges reorders in place, so an order chosen there carries into later adjustEdges calls.
 */
package com.welvirex.travelTest.shenlun.customview.crop.cropwindow.handle;

import android.graphics.Rect;

import com.welvirex.travelTest.shenlun.customview.crop.util.GeometryUtils;
import com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge.Edge;
import com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge.EdgePair;

abstract class Handle {
    private static final float UNIT_SCALE = 1.0F;
    private Edge firstEdge;
    private Edge secondEdge;
    private EdgePair edgePair;

    Handle(Edge firstEdge, Edge secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
        this.edgePair = new EdgePair(this.firstEdge, this.secondEdge);
    }

    abstract void moveEdges(float x, float y, float targetAspectRatio, Rect imageRect, float snapMargin);

    void adjustEdges(float x, float y, Rect imageRect, float snapMargin) {
        EdgePair edgePair = this.getEdgePair();
        Edge hEdge = edgePair.primary;
        Edge vEdge = edgePair.secondary;
        if(hEdge != null) {
            hEdge.adjustCoordinate(x, y, imageRect, snapMargin, UNIT_SCALE);
        }

        if(vEdge != null) {
            vEdge.adjustCoordinate(x, y, imageRect, snapMargin, UNIT_SCALE);
        }

    }

    EdgePair getEdgePair() {
        return this.edgePair;
    }

    EdgePair selectEdges(float x, float y, float targetAspectRatio) {
        // If the window with this handle's edges at the touch point would have a ratio above the
        // target, the left or right edge leads and the top or bottom edge is derived from it;
        // otherwise the reverse.
        if(this.computeDistance(x, y) > targetAspectRatio) {
            this.edgePair.primary = this.secondEdge;
            this.edgePair.secondary = this.firstEdge;
        } else {
            this.edgePair.primary = this.firstEdge;
            this.edgePair.secondary = this.secondEdge;
        }

        return this.edgePair;
    }

    private float computeDistance(float x, float y) {
        // Each edge this handle owns is replaced by the touch coordinate, and the other edges keep
        // their current positions.
        float left = this.secondEdge == Edge.LEFT?x:Edge.LEFT.getCoordinate();
        float top = this.firstEdge == Edge.TOP?y: Edge.TOP.getCoordinate();
        float right = this.secondEdge == Edge.RIGHT?x:Edge.RIGHT.getCoordinate();
        float bottom = this.firstEdge == Edge.BOTTOM?y:Edge.BOTTOM.getCoordinate();
        return GeometryUtils.calculateAspectRatio(left, top, right, bottom);
    }
}
