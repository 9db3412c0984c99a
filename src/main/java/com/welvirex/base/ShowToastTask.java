/*
 * Runnable that shows a toast with literal text, using the given activity; BaseActivity.showToast
 * posts it.
 */
package com.welvirex.base;

import com.welvirex.utils.ToastUtils;

class ShowToastTask implements Runnable {

    final BaseActivity activity;
    final String message;

    ShowToastTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showToastMessage(activity, message);
    }
}
