package com.welvirex.ui.activity;

import com.lzf.easyfloat.EasyFloat;

class FloatPermissionResultCallback implements com.lzf.easyfloat.interfaces.OnPermissionResult {

    final FloatPermissionCallback parent;

    FloatPermissionResultCallback(FloatPermissionCallback parent) {
        this.parent = parent;
    }

    /**
     * When isOpen is true the report float is shown. Otherwise the "ReportFloat" float is dismissed.
     */
    @Override
    public void permissionResult(boolean isOpen) {
        if (isOpen) {
            parent.activity.showReportFloat();
        } else {
            EasyFloat.dismissAppFloat("ReportFloat");
        }
    }
}
