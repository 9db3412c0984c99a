/*
 * Loads the detail record for OtherDetailsActivity. On result code "200" it stores the parsed data
 * in activity.detail and shows its comment, favourite and like counts. Other codes and empty
 * replies leave the screen and detail unchanged.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.XiangQingBean;
import com.welvirex.network.callback.ResponseCallback;

class OtherDetailsCallback implements ResponseCallback {
    final OtherDetailsActivity activity;

    OtherDetailsCallback(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                XiangQingBean xiangQingBean = activity.gson.fromJson(json, XiangQingBean.class);
                if (xiangQingBean.getResultCode().equals("200")) {
                    // detail is shared state that CommentCallback and the share listeners read
                    // later, so those actions depend on this load having succeeded first.
                    activity.detail = xiangQingBean.getData();
                    activity.commentCountText.setText(String.valueOf(activity.detail.getComCount()));
                    activity.collectionCountText.setText(activity.detail.getFavorites());
                    activity.praiseCountText.setText(activity.detail.getLikes());
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int resId) {
        activity.showToast(message);
    }
}
