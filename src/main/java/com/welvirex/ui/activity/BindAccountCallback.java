/*
 * Logger subclass used as a callback. When log is called with wat 0 and a non-null tag and
 * message, it forwards them, together with the bind type, to sendCheckCode.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.BaseLogger;

class BindAccountCallback extends BaseLogger {
    final BindAccountInfoActivity activity;
    final String bindType;

    BindAccountCallback(BindAccountInfoActivity activity, String bindType) {
        this.activity = activity;
        this.bindType = bindType;
    }

    @Override
    public void log(int wat, String tag, String message) {
        if (wat == 0) {
            if (message != null && tag != null) {
                activity.sendCheckCode(bindType, tag, message);
            }
        }
    }
}
