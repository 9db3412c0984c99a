/*
 * Handles the server reply to adding the current question to favourites in CauseRandomActivity.
 * Code 200 shows the filled collection icon and sets fav to 1 on both the question bean and the
 * answer record at the same position. Code 105 opens the login screen.
 */
package com.welvirex.cause.activity;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CollectCallback implements ResponseCallback {
    final CauseRandomActivity activity;
    final RandomSelfTestBean.DataBean.ListBean bean;
    final int position;

    CollectCallback(CauseRandomActivity activity, RandomSelfTestBean.DataBean.ListBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        if (activity.isFinishing()) {
            return;
        }
        activity.hideLoading();
        try {
            JSONObject testObject = new JSONObject(response);
            String resultCode = testObject.getString("resultCode");
            // Any code other than 105 or 200 is ignored without a message.
            if (resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "收藏成功");
                activity.mRandomCollection.setImageResource(R.drawable.collection_icon);
                bean.setFav(1);
                // Both copies must be updated, or the icon shown on a later page would disagree
                // with the record.
                activity.answerHandler.getAnswers().get(position).setFav(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage, int statusCode) {
        // The loading indicator is hidden on failure as well as on success.
        activity.hideLoading();
        ToastUtils.showToastMessage(activity, errorMessage);
    }
}
