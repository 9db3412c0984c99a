/*
 * Handles the reply to submitting answers. On code 200 with a body that parses, it confirms
 * success, saves the day mode and clears the cached problem, answer, page and timer entries. It
 * then opens the report screen with the exercise id and finishes. Other codes show the server
 * message; network errors show a generic error.
 */
package com.welvirex.cause.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.SimulationReprotActivity;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.data.bean.SunmissionBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;

class RealQuestionSubmitCallback implements ResponseCallback {
    final RealQuestionActivity activity;
    RealQuestionSubmitCallback(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Replies arriving while the activity is finishing are dropped before any UI is touched.
        if (activity.isFinishing()) { return; }
        activity.dismissLoading();
        BasicBeen jsonObject = JsonStorageUtils.fromJson(result, BasicBeen.class);
        // A body that fails to parse returns silently, after the loading dialog has been closed.
        if (jsonObject == null) {
            return;
        }
        if ("200".equals(jsonObject.getResultCode())) {
            // The same body is parsed again into the type that carries the exercise id.
            SunmissionBean mSun = JsonStorageUtils.fromJson(result, SunmissionBean.class);
            if (mSun == null) {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT)
                        .show();
            } else {
                ToastUtils.showToastMessage(activity, "交卷成功");
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isDayMode,
                        false);
                // 夜间模式Key值
                activity.isDryNightClicked = false;
                PreferenceUtils.put("DayNightisClickDry",
                        activity.isDryNightClicked, false);
                // 手动移除上一次缓存
                PreferenceUtils.remove(PrefKeys.KEY_PROBLEM);
                PreferenceUtils.remove(PrefKeys.KEY_ANSWER);
                // Removing the page and time keys for this dryRelaId stops a later attempt from
                // restoring this attempt's page and timer.
                PreferenceUtils.remove(PrefKeys.KEY_CAUSE_QEAL_PAGE + activity.dryRelaId);
                PreferenceUtils.remove(PrefKeys.KEY_QEAL_TIME + activity.dryRelaId);
                Intent intent = new Intent(activity,
                        SimulationReprotActivity.class);
                // Concatenating with an empty string turns the id into a String extra.
                intent.putExtra("id", "" + mSun.getData().getExerciseId());
                intent.putExtra("isFromDryRela", true);
                activity.startActivity(intent);
                // Finishing after starting the report keeps the answer screen off the back stack.
                activity.finish();
            }
        } else {
            String msg = jsonObject.getMessage();
            ToastUtils.showToastMessage(activity, msg);
        }
    }

    @Override
    public void onError(String error, int code) {
        // On error the loading dialog is hidden and a generic error message is shown.
        if (activity.isFinishing()) { return; }
        activity.dismissLoading();
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT)
                .show();
    }
}
