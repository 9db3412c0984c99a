/*
 * Parses a report-status response into ReportShowBean. Only a result code of "200" with data
 * exactly "0" makes HomeActivity call checkFloatPermission. Any other data, empty data or another
 * code does nothing.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.ReportShowBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class ReportResultCallback implements ResponseCallback {

    final HomeActivity activity;

    ReportResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                ReportShowBean reportShowBean = activity.gson.fromJson(json, ReportShowBean.class);
                if (reportShowBean.getResultCode().equals("200")) {
                    String data = reportShowBean.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // For example, data "1" or "2" skips the permission check here.
                        if ("0".equals(data)) {
                            activity.checkFloatPermission();
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // A malformed body shows the json_error string resource as a toast.
            ToastUtils.showToastResId(activity, R.string.json_error);
        }

    }

    @Override
    public void onError(String error, int code) {
        // Request errors show their message as a toast.
        ToastUtils.showToastMessage(activity, error);
    }
}
