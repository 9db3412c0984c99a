/*
 * Handles the server reply to unmarking the current question in RandomSelfTestActivity. The
 * loading indicator is hidden on every path. A resultCode of "105" opens LoginActivity. A code of
 * "200" shows a toast, restores the plain sign icon and sets mark to 0 on the bean and the
 * answerList entry. Other codes are ignored, and a JSON parse failure is only printed.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RandomUnmarkCallback implements ResponseCallback {

    /**
     * Captured at request time, so the reply clears the mark on that question regardless of the
     * page shown now.
     */
    private final RandomSelfTestBean.DataBean.ListBean bean;
    private final int position;
    private final RandomSelfTestActivity activity;

    RandomUnmarkCallback(RandomSelfTestActivity activity, RandomSelfTestBean.DataBean.ListBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when "resultCode" is missing, and the catch leaves the screen
            // unchanged.
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "取消标记");
                activity.mRandomSign.setImageResource(R.drawable.sign_icon);
                bean.setMark(0);
                // answerList is updated too, because the submit listener copies mark from it into
                // selfTestData. position must still be inside the list.
                activity.answerList.get(position).setMark(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result, int currentOrderPriceId) {
        activity.hideLoading();
        // The error text given to onError is shown as a short toast.
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }
}
