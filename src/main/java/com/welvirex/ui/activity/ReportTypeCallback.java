/*
 * Parses a ReportShowBean response and, when the result code is "200", passes data "1" or "2" on
 * to HomeActivity.upLoadReportResult with the same value; "0", null and any other value do
 * nothing.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.ReportShowBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class ReportTypeCallback implements ResponseCallback {

    final HomeActivity activity;

    ReportTypeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                ReportShowBean reportShowBean = activity.gson.fromJson(json, ReportShowBean.class);
                if (reportShowBean.getResultCode().equals("200")) {
                    String data = reportShowBean.getData();
                    // Null is mapped to "" because a switch on a null String throws
                    // NullPointerException; "" then falls through to default.
                    switch (data == null ? "" : data) {
                        case "0":
                            break;
                        case "1":
                            // The value uploaded equals the matched case, so data "2" uploads "2".
                            activity.upLoadReportResult("1");
                            break;
                        case "2":
                            activity.upLoadReportResult("2");
                            break;
                        default:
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
        ToastUtils.showToastMessage(activity, error);
    }
}
