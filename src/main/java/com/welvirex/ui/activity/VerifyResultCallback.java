/*
 * Receives a verification result. Only when whichlog is 0 and both values are present does it ask
 * the activity to request a short code with the stored key.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.BaseLogger;

class VerifyResultCallback extends BaseLogger {
    final FindpwdActivity activity;
    final String key;
    VerifyResultCallback(FindpwdActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }
    @Override
    public void log(int whichlog, String info, String token) {
        if (whichlog == 0) {
            if (token != null && info != null) {// token 与 info 都不为空时才可使用
                activity.requestShortCode(key, info, token);
            }
        }
    }
}
