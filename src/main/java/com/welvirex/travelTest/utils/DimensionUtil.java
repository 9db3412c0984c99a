/*
 * Converts dp values to pixels using the system display metrics instead of an app context.
 */
package com.welvirex.travelTest.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtil {
    /**
     * Resources.getSystem gives system-wide metrics, so a density set for a particular app or
     * window is not reflected here.
     */
    private static final Resources systemResources = Resources.getSystem();

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                systemResources.getDisplayMetrics());
    }

    public static int dpToPxInt(float dp) {
        // The cast truncates toward zero; for example, 3 dp at density 1.5 gives 4.5 and then 4.
        return (int) dpToPx(dp);
    }

    public static float dipToPx(float dip) {
        // Performs the same computation as dpToPx.
        float px = TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP,
                        dip,
                        systemResources.getDisplayMetrics()
                );
        return px;
    }

    public static int dipToPxInt(float dip) {
        float px = dipToPx(dip);
        return (int) px;
    }
}
