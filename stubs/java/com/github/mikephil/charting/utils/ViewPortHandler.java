// Stand-in for MPAndroidChart's view-port bounds (com.github.mikephil.charting.utils.ViewPortHandler): keeps the
// chart's size; the stand-in charts draw nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }
}
