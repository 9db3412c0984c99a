package com.welvirex.utils;

import android.view.View;

/**
 * Measures a view that has not been laid out yet (e.g. a popup's content).
 */
public class ViewUtils {

    private static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static int getViewHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int measureHeight(View view) {
        return getViewHeight(view);
    }

    /** Returns the measured width. */
    public static int measureView(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }
}
