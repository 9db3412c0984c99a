/*
 * Handles the buy-now reply for a face-to-face course: on a "200" reply it packs the returned
 * order data with the course id, selected price and the caller's values into an Intent and opens
 * PayActivity. Parse failures show the json_error toast and network errors show the server's
 * message; an empty body or any other code does nothing.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BuyNowBean;
import com.welvirex.network.callback.ResponseCallback;

class BuyNowCallback implements ResponseCallback {
    final FacetoFaceActivity activity;
    final boolean flag;
    final int type;
    final int externalNo;

    /**
     * flag is passed on as both "flag" and "flag2". type becomes "type" and externalNo becomes
     * "externalno".
     */
    BuyNowCallback(FacetoFaceActivity activity, boolean flag, int type, int externalNo) {
        this.activity = activity;
        this.flag = flag;
        this.type = type;
        this.externalNo = externalNo;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                BuyNowBean buyNowBean = activity.gson.fromJson(response, BuyNowBean.class);
                if (buyNowBean.getResultCode().equals("200")) {
                    BuyNowBean.DataBean data = buyNowBean.getData();
                    Intent intent = new Intent(activity, PayActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("courseId", activity.courseId);
                    intent.putExtra("flag", flag);
                    intent.putExtra("flag2", flag);
                    intent.putExtra("type", type);
                    intent.putExtra("externalno", externalNo);
                    // The price is read from activity.selectedMoney when the reply arrives, so it
                    // reflects whatever tier or deposit is selected at that moment.
                    intent.putExtra("price", activity.selectedMoney);
                    // An isOpen of 0 sets "switch" to true; every other value, e.g. 1, sets it to
                    // false.
                    if (buyNowBean.getIsOpen() == 0) {
                        intent.putExtra("switch", true);
                    } else {
                        intent.putExtra("switch", false);
                    }
                    activity.startActivity(intent);
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToast(errorMsg);
    }
}
