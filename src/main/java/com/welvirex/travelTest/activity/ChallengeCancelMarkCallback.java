package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "105" opens the login screen. "200" clears the mark on the icon, the bean and the current page's
 * answer record. Other codes change nothing.
 */
class ChallengeCancelMarkCallback implements com.welvirex.network.callback.ResponseCallback {
    final ChallengeActivity activity;
    final RandomSelfTestBean.DataBean.ListBean bean;
    ChallengeCancelMarkCallback(ChallengeActivity activity, RandomSelfTestBean.DataBean.ListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String code = object.getString("resultCode");
            if (code.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity
                        .class);
                activity.startActivity(intent);
            } else if (code.equals("200")) {
                ToastUtils.showToastMessage(activity, "取消标记");
                activity.mRandomSign.setImageResource(R.drawable.sign_icon);
                bean.setMark(0);
                // The record is picked by the current page, not by the bean's page, so a swipe
                // before the response updates the wrong record.
                int pos = activity.mRandomSelfViewPager.getCurrentItem();
                AnswerComiteBean recordsBean = activity.answerRecords.get(pos);
                recordsBean.setMark(0);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the icon stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtil.showShortToast(error);
    }
}
