/*
 * Callback that ignores the reply body. Success closes the loading dialog and reruns the
 * fragment's initData; failure only closes the dialog, so nothing is reloaded.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.network.callback.ResponseCallback;

/**
 * 加载数据
 */
class DryRunXingceRefreshCallback implements ResponseCallback {
    final DryRunXingceFragment dryRunXingceFragment;

    DryRunXingceRefreshCallback(DryRunXingceFragment dryRunXingceFragment) {
        this.dryRunXingceFragment = dryRunXingceFragment;
    }

    @Override
    public void onSuccess(String json) {
        dryRunXingceFragment.dismissLoading();// 关闭加载对话框
        dryRunXingceFragment.initData();// 初始化数据
    }

    @Override
    public void onError(String json, int errCode) {
        dryRunXingceFragment.dismissLoading();// 关闭加载对话框
    }
}
