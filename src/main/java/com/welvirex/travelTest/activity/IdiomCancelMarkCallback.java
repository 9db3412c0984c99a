/*
 * Handles the server's reply to an unmark request for one question in IdiomActivity, with the same
 * outcome rules as the other idiom callbacks. "105" opens LoginActivity. "200" restores the plain
 * sign icon and sets mark to 0 on the captured bean and on the answerComites entry at the captured
 * position. Any other code only hides the loading indicator, which every path does first.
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

class IdiomCancelMarkCallback implements ResponseCallback {

    final IdiomActivity activity;

    final RandomSelfTestBean.DataBean.ListBean bean;

    final int position;

    IdiomCancelMarkCallback(IdiomActivity idiomActivity, RandomSelfTestBean.DataBean.ListBean bean,
            int position) {
        this.activity = idiomActivity;
        this.bean = bean;
        this.position = position;

    }

    @Override
    public void onSuccess(String result) {
        activity.hideLoading();
        JSONObject jsonObject = null;
        // Malformed JSON or a missing resultCode lands in the catch block, which only prints the
        // stack trace; the icon and flags are left as they were.
        try {
            jsonObject = new JSONObject(result);
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "取消标记");
                activity.mRandomSign.setImageResource(R.drawable.sign_icon);
                bean.setMark(0);
                // Both objects are set, so the bean and the list entry at position agree even if
                // they are distinct objects.
                activity.answerComites.get(position).setMark(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result, int type) {
        // A network error shows the raw result string as a toast and changes no state.
        activity.hideLoading();
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }
}
