/*
 * Runnable that shows a toast from a string resource id, using the given activity;
 * BaseActivity.showToastRes posts it.
 */
package com.welvirex.base;

import com.welvirex.utils.ToastUtils;

class ShowToastResTask implements Runnable {

    final BaseActivity activity;
    final int resId;

    ShowToastResTask(BaseActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(activity, resId);
    }
}
