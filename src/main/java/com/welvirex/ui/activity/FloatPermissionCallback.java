/*
 * Value-change listener for HomeActivity that, when the new value is 2, asks EasyFloat's
 * PermissionUtils for the floating-window permission and hands the outcome to
 * FloatPermissionResultCallback.
 */
package com.welvirex.ui.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class FloatPermissionCallback extends ValueChangeListener {

    final HomeActivity activity;

    FloatPermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int property, int value) {
        super.onValueChanged(property, value);
        // Any other value only reaches the superclass, and the property argument is not checked.
        if (2 == value) {
            com.lzf.easyfloat.permission.PermissionUtils.requestPermission(activity, new FloatPermissionResultCallback(this));
        }
    }
}
