package com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge;

/**
 * The two edges a drag moves: the primary follows the touch point, the secondary follows the
 * primary (to keep an aspect ratio).
 */
public class EdgePair {

    public Edge primary;
    public Edge secondary;

    public EdgePair(Edge primary, Edge secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
