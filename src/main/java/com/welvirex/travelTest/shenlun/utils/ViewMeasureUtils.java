package com.welvirex.travelTest.shenlun.utils;

import android.view.View;

/**
 * Measures views that are not attached yet (popup contents).
 */
public class ViewMeasureUtils {

    private ViewMeasureUtils() {
    }

    /** Height the view wants with no constraint. */
    public static int measureHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /** Width the view wants with no constraint. */
    public static int measureWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
