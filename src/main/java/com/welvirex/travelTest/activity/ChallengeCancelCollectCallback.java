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
 * "105" opens the login screen. "200" clears the favourite on the icon, the bean and the answer
 * record of the page shown when the request was made. Other codes change nothing.
 */
class ChallengeCancelCollectCallback implements com.welvirex.network.callback.ResponseCallback {
    final ChallengeActivity activity;
    final RandomSelfTestBean.DataBean.ListBean bean;
    private final int markedPos;
    ChallengeCancelCollectCallback(ChallengeActivity activity, RandomSelfTestBean.DataBean.ListBean bean) {
        this.activity = activity;
        this.bean = bean;
        this.markedPos = activity.mRandomSelfViewPager.getCurrentItem();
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
                ToastUtils.showToastMessage(activity, "取消收藏");
                activity.mRandomCollection.setImageResource(R.drawable.random_collection_icon);
                bean.setFav(0);
                // The record is picked by the page shown when the request was made, so a swipe
                // before the response still updates that question's record.
                int pos = markedPos;
                AnswerComiteBean recordsBean = activity.answerRecords.get(pos);
                recordsBean.setFav(0);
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
