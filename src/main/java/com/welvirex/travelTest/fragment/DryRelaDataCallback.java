/*
 * Parses the reply for DryRelaTestFragment into the fragment's info field. A result code of "200"
 * calls showData, any other code shows the server's message, and a reply that fails to parse does
 * nothing.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.DryRelaTestInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class DryRelaDataCallback implements ResponseCallback {
    final DryRelaTestFragment fragment;

    DryRelaDataCallback(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onSuccess(String response) {
        // The result is stored on the fragment instead of a local variable so that showData can
        // read it.
        this.fragment.info = JsonStorageUtils.fromJson(response, DryRelaTestInfo.class);
        if (this.fragment.info != null) {
            if (this.fragment.info.getResultCode().equals("200")) {
                this.fragment.showData();
            } else {
                ToastUtils.showToastMessage(this.fragment.context, this.fragment.info.getMessage());
            }
        }
    }

    @Override
    public void onError(String message, int code) {
        // A failed request shows the no-network layout together with a toast.
        this.fragment.noNetLayout.setVisibility(View.VISIBLE);
        ToastUtils.showToastMessage(this.fragment.context, "网络请求异常，请稍后重试!");
    }
}
