/*
 * Receives the question data for a challenge. On success it hides the loading view and parses the
 * body with gson into answerData. It then calls restoreAnswers only when parsing gave a result,
 * the code is "200" and the activity is not destroyed. On error it hides the loading view and
 * shows a load-failed toast.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.utils.ToastUtils;

class RandomTestCallback implements ResponseCallback {
    final ChallengeActivity activity;

    RandomTestCallback(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void onSuccess(String str) {
        this.activity.hideLoading();
        this.activity.answerData = this.activity.gson.fromJson(str, RandomSelfTestBean.class);
        // A reply arriving after the activity is destroyed skips restoreAnswers, though answerData
        // has already been replaced.
        if (this.activity.answerData != null && "200".equals(this.activity.answerData.getResultCode()) && !this.activity.isDestroyed()) {
            this.activity.restoreAnswers();
        }
    }

    @Override
    public void onError(String str, int i) {
        this.activity.hideLoading();
        ToastUtils.showToastMessage(this.activity, "加载失败");
    }
}
