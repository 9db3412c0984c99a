/*
 * Handles the server reply to clearing the mark on the current question in CauseRandomActivity.
 * Code 200 restores the plain sign icon and sets mark to 0 on both the question bean and the
 * answer record at the same position. Code 105 opens the login screen instead.
 */
package com.welvirex.cause.activity;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CancelMarkCallback implements ResponseCallback {
    final CauseRandomActivity activity;
    final RandomSelfTestBean.DataBean.ListBean bean;
    final int position;

    CancelMarkCallback(CauseRandomActivity activity, RandomSelfTestBean.DataBean.ListBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        // The reply can arrive after the activity closed, so views are not touched once it is
        // finishing.
        if (activity.isFinishing()) {
            return;
        }
        activity.hideLoading();
        try {
            JSONObject testObject = new JSONObject(response);
            String resultCode = testObject.getString("resultCode");
            if (resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "取消标记");
                activity.mRandomSign.setImageResource(R.drawable.sign_icon);
                bean.setMark(0);
                // position indexes answerHandler's list; an out-of-range value throws
                // IndexOutOfBoundsException, which the JSONException catch does not handle.
                activity.answerHandler.getAnswers().get(position).setMark(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage, int statusCode) {
        // Only the error text is shown; the mark stays set.
        activity.hideLoading();
        ToastUtils.showToastMessage(activity, errorMessage);
    }
}
