package com.welvirex.travelTest.shenlun.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Soft keyboard height, measured from the part of the window the keyboard covers. Layout
 * listeners report height changes to softInputListener and pad views above the keyboard.
 */
public class SoftKeyboardUtil {

    public interface OnSoftInputChangedListener {
        void onKeyboardHeightChanged(int height);
    }

    static OnSoftInputChangedListener softInputListener;
    /** Last height reported to softInputListener. */
    static int initialKeyboardHeight;
    /** Last height applied as bottom padding. */
    static int paddingKeyboardHeight;

    /**
     * Height in pixels of the window area below the visible frame, 0 while the keyboard is hidden.
     */
    static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int height = decorView.getBottom() - visible.bottom;
        return Math.max(height, 0);
    }
}
