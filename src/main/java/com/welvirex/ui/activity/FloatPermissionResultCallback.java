package com.welvirex.ui.activity;

import com.lzf.easyfloat.b_2;

class FloatPermissionResultCallback implements com.lzf.easyfloat.c.h {

    final FloatPermissionCallback parent;

    FloatPermissionResultCallback(FloatPermissionCallback parent) {
        this.parent = parent;
    }

    /**
     * When b is true the report float is shown. Otherwise "ReportFloat" is passed to b_2.a.
     */
    @Override
    public void a(boolean b) {
        if (b) {
            parent.activity.showReportFloat();
        } else {
            b_2.a("ReportFloat");
        }
    }
}
