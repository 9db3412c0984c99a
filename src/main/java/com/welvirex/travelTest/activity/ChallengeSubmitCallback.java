/*
 * Acts on the reply to submitting a challenge's answers. On "200" it opens PresentationActivity
 * with the parsed result, clears the cached answers and closes the challenge. On "50000047" it
 * opens FreshenProblemReportActivity with the exercise id instead. Both paths first save the
 * day-mode flag and reset the day/night click flag. Any other code, or a network error, sets
 * timeLimited back to true and shows the message.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.SunmissionBean;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;

class ChallengeSubmitCallback implements ResponseCallback {
    final ChallengeActivity activity;
    ChallengeSubmitCallback(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        SunmissionBean sunmissionBean = activity.gson.fromJson(json, SunmissionBean.class);
        String resultCode = sunmissionBean.getResultCode();
        if (resultCode.equals("200")) {
            ToastUtils.showToastMessage(activity, "交卷成功");
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isDayMode, true);
            activity.dayNightClicked = false;
            activity.preferences.putBoolean("DayNightisClickChall", activity.dayNightClicked);
            Intent intent = new Intent(activity, PresentationActivity
                    .class);
            intent.putExtra("data", sunmissionBean);
            intent.putExtra("flag", true);
            activity.startActivity(intent);
            // The "answer" cache entry, which the text-size listeners write before recreating the
            // screen, is removed only after a successful submit.
            activity.dataCache.removeObject("answer");
            activity.finish();
        } else if (resultCode.equals("50000047")) {
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isDayMode, true);
            activity.dayNightClicked = false;
            activity.preferences.putBoolean("DayNightisClickChall", activity.dayNightClicked);
            Intent intent = new Intent(activity, FreshenProblemReportActivity.class);
            // The exercise id is passed as text.
            intent.putExtra("MID", "" + activity.exerciseId);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // timeLimited decides whether ChallengeCountdownTask keeps rescheduling itself.
            activity.timeLimited = true;
            String message = sunmissionBean.getMessage();
            ToastUtils.showToastMessage(activity, message);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.timeLimited = true;
        ToastUtils.showToastMessage(activity, error);
    }
}
