/*
 * Checks a login-dependent request and opens MyCourseActivity when the result code is "200". Other
 * codes do nothing. A failed request toasts its message, and any exception while parsing toasts a
 * fixed failure text.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.bean.BaseTModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.ui.activity.MyCourseActivity;
import com.welvirex.utils.ToastUtils;

class LoginCheckCallback implements ResponseCallback {
    final MListenerFragment fragment;

    LoginCheckCallback(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                BaseTModel entity = fragment.gson.fromJson(result, BaseTModel.class);
                if (entity.getResultCode().equals("200")) {
                    // isAdded guards startActivity, which a fragment detached before the reply
                    // arrives cannot call.
                    if (fragment.isAdded()) {
                        Intent intent = new Intent(fragment.context, MyCourseActivity.class);
                        fragment.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            // Catching Exception also covers a model with no result code.
            ToastUtils.showToastMessage(fragment.getActivity(), "登录失败");
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToastMessage(fragment.getActivity(), message);
    }
}
