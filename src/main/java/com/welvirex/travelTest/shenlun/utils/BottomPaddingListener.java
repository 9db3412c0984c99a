/*
 * Keeps a view's bottom padding equal to the current soft keyboard height plus a fixed offset,
 * checking again on each global layout pass.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

final class BottomPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity activity;
    final View view;
    final int bottomOffset;

    BottomPaddingListener(Activity activity, View view, int bottomOffset) {
        this.activity = activity;
        this.view = view;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void onGlobalLayout() {
        int keyboardHeight = SoftKeyboardUtil.getKeyboardHeight(activity);
        // Left, top and right padding stay as they are, and only the bottom changes. For example,
        // a height of 600 and an offset of 24 give 624. The last applied height is kept in a
        // static field of SoftKeyboardUtil, so every instance shares it, and a layout pass with an
        // unchanged height does nothing.
        if (SoftKeyboardUtil.paddingKeyboardHeight != keyboardHeight) {
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    keyboardHeight + bottomOffset);
            SoftKeyboardUtil.paddingKeyboardHeight = keyboardHeight;
        }
    }
}
