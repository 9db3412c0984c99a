/*
 * Reports each change in soft keyboard height to the listener stored in SoftKeyboardUtil, checking
 * on every global layout pass.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.app.Activity;
import android.view.ViewTreeObserver;

final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity activity;

    KeyboardHeightListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // With no listener set, nothing is measured or stored. Otherwise the callback fires once
        // per distinct height, and the stored height is updated only after the callback returns.
        if (SoftKeyboardUtil.softInputListener != null) {
            int keyboardHeight = SoftKeyboardUtil.getKeyboardHeight(activity);
            if (SoftKeyboardUtil.initialKeyboardHeight != keyboardHeight) {
                SoftKeyboardUtil.softInputListener.onKeyboardHeightChanged(keyboardHeight);
                SoftKeyboardUtil.initialKeyboardHeight = keyboardHeight;
            }
        }
    }
}
