/*
 * Handles the reply to a buy-now request for LiveDetailsActivity. On result code "200" it opens
 * PayActivity with the returned order data, the course id and the price taken from collageMoney.
 * The flag, type and external number given to the constructor go along as extras. Other codes and
 * JSON syntax errors show a toast. A request error shows its message and, for the one message
 * compared in onError, closes collagePopup.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BuyNowBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class LiveDetailsBuyNowCallback implements ResponseCallback {

    final LiveDetailsActivity activity;
    final boolean flag;
    final int type;
    final int externalNo;

    LiveDetailsBuyNowCallback(LiveDetailsActivity activity, boolean flag, int type, int externalNo) {
        this.activity = activity;
        this.flag = flag;
        this.type = type;
        this.externalNo = externalNo;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // An empty response does nothing: no toast and no screen.
            if (!TextUtils.isEmpty(response)) {
                BuyNowBean buyNowBean = JsonStorageUtils.fromJson(response, BuyNowBean.class);
                if (buyNowBean.getResultCode().equals("200")) {
                    BuyNowBean.DataBean data = buyNowBean.getData();
                    Intent intent = new Intent(activity, PayActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("courseId", activity.courseId);
                    intent.putExtra("flag", flag);
                    // The same flag value is sent under both flag and flag2.
                    intent.putExtra("flag2", flag);
                    intent.putExtra("type", type);
                    //外部的编号
                    intent.putExtra("externalno", externalNo);
                    // The price comes from the activity's collageMoney field, not from the
                    // response.
                    intent.putExtra("price", activity.collageMoney);
                    // isOpen 0 maps to switch=true; any other value, e.g. 1, maps to switch=false.
                    if (buyNowBean.getIsOpen() == 0) {
                        intent.putExtra("switch", true);
                    } else {
                        intent.putExtra("switch", false);
                    }
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showToastText(buyNowBean.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToastResIdOnly(R.string.json_error);
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        ToastUtils.showToastText(msg);
        // The constant-first equals cannot throw on a null msg. The null and isShowing checks
        // dismiss collagePopup only when it exists and is open.
        if ("请先登录".equals(msg) && null != activity.collagePopup && activity.collagePopup.isShowing()) {
            activity.collagePopup.dismiss();
        }
    }
}
