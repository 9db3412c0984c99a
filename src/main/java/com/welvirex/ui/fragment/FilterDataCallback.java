/*
 * Parses the basic filter data response into a JiChuBean and, when its result code is "200", hands
 * the data to the fragment's applyBasicData. Error callbacks and other codes change nothing.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.bean.JiChuBean;
import com.welvirex.network.callback.ResponseCallback;

class FilterDataCallback implements ResponseCallback {
    final MListenerFragment fragment;

    FilterDataCallback(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Empty bodies and JSON that fails to parse are dropped silently, so the filters keep
            // whatever data they already had.
            if (!TextUtils.isEmpty(result)) {
                JiChuBean entity = fragment.gson.fromJson(result, JiChuBean.class);
                if (entity.getResultCode().equals("200")) {
                    JiChuBean.DataBean data = entity.getData();
                    fragment.applyBasicData(data);
                }
            }
        } catch (JsonSyntaxException ignored) {
        }
    }

    @Override
    public void onError(String message, int code) {
    }
}
