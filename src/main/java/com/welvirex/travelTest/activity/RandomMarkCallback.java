/*
 * Handles the server reply to marking the current question in RandomSelfTestActivity. The loading
 * indicator is hidden whatever the outcome. A resultCode of "105" sends the user to LoginActivity.
 * A code of "200" shows a toast, swaps in the marked icon and sets mark to 1 on the bean and on
 * the answerList entry at position. Any other code is ignored, and a JSON parse failure is only
 * printed.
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

class RandomMarkCallback implements ResponseCallback {

    /**
     * These values are taken when the mark request is sent, so the reply always updates that
     * question even after paging.
     */
    private final RandomSelfTestBean.DataBean.ListBean bean;
    private final int position;
    private final RandomSelfTestActivity activity;

    RandomMarkCallback(RandomSelfTestActivity activity, RandomSelfTestBean.DataBean.ListBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If the key is absent, getString throws JSONException and the catch only prints it.
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "标记成功");
                activity.mRandomSign.setImageResource(R.drawable.have_sign_icon);
                bean.setMark(1);
                // Keeping answerList in step matters because RandomSelfTestSubmitListener copies
                // mark from it into selfTestData. position must be inside its range.
                activity.answerList.get(position).setMark(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result, int currentOrderPriceId) {
        activity.hideLoading();
        // The message passed to onError is shown without changes.
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }
}
