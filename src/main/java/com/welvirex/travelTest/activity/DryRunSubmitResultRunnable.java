/*
 * Interprets the submit response on the UI thread. The body is first parsed as a basic result, and
 * an unparseable body gives an error toast. The flow then splits on activity.fromDryRela. On
 * success, each branch stops the countdown, stores the day-mode state, clears cached answers and
 * leaves the screen, opening the report in the first branch or notifying subscribers through
 * EventBus in the second. Codes 105 and 50000047 open the problem report with the returned id.
 * Other codes show a toast.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.bean.AddOrderModel;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.data.bean.SunmissionBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class DryRunSubmitResultRunnable implements Runnable {
    final DryRunSubmitCallback callback;
    final String responseBody;

    DryRunSubmitResultRunnable(DryRunSubmitCallback callback, String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        // The body is parsed twice: first as BasicBeen for the code and message, then as the type
        // the branch needs.
        BasicBeen basicBeen = JsonStorageUtils.fromJson(responseBody, BasicBeen.class);
        if (basicBeen == null) {
            Toast.makeText(callback.activity, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        String resultCode = basicBeen.getResultCode();
        // The flag chosen by the activity decides whether success leads to the simulation report
        // or to an EventBus notification.
        if (callback.activity.fromDryRela) {
            if (resultCode.equals("200")) {
                SunmissionBean sunmissionDryRunBean = JsonStorageUtils.fromJson
                        (responseBody, SunmissionBean.class);
                if (sunmissionDryRunBean == null) {
                    Toast.makeText(callback.activity, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Setting countingDown to false stops DryRunEndRunnable from rescheduling
                // itself.
                callback.activity.countingDown = false;
                ToastUtils.showToastMessage(callback.activity, "交卷成功");
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,
                        callback.activity.isDayMode, true);
                callback.activity.dayNightClicked = false;
                callback.activity.preferences.putBoolean
                        ("DayNightisClickDry", callback.activity.dayNightClicked);
                // Both the entry under the exercise id and the "answer" entry are removed, so a
                // new attempt starts with no saved answers.
                callback.activity.answerCache.removeObject("" + callback.activity.exerciseId);
                callback.activity.answerCache.removeObject("answer");
                Intent intent = new Intent(callback.activity, SimulationReprotActivity.class);
                intent.putExtra("id", "" + sunmissionDryRunBean.getData().getExerciseId());
                // isFromDryRela is the inverse of makeUp, so makeUp false sends isFromDryRela true
                // and make_up false, and the two extras never match.
                intent.putExtra("isFromDryRela", !callback.activity.makeUp);
                intent.putExtra("make_up", callback.activity.makeUp);
                callback.activity.startActivity(intent);

                // The report is started before finish, so the answer screen is replaced by it.
                callback.activity.finish();
            } else {
                // In this branch a failed submit leaves countingDown unchanged, so the countdown
                // continues.
                ToastUtils.showToastMessage(callback.activity, "交卷失败！");
            }
        } else {
            if (resultCode.equals("200")) {
                SunmissionBean sunmissionBean = JsonStorageUtils.fromJson
                        (responseBody, SunmissionBean.class);
                if (sunmissionBean == null) {
                    Toast.makeText(callback.activity, R.string.error, Toast.LENGTH_SHORT).show();
                    return;
                }

                callback.activity.countingDown = false;
                ToastUtils.showToastMessage(callback.activity, "交卷成功");
                // finish does not end this method, so the preference writes, cache removal and
                // EventBus post below still run.
                callback.activity.finish();
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,
                        callback.activity.isDayMode, true);
                callback.activity.dayNightClicked = false;
                callback.activity.preferences.putBoolean
                        ("DayNightisClickDry", callback.activity.dayNightClicked);
                callback.activity.answerCache.removeObject("" + callback.activity.exerciseId);
                callback.activity.answerCache.removeObject("answer");
                // Subscribers receive the constant ActionKeys.EXAMINATION_FRAGMENT_NAME as the
                // event object.
                EventBus.getDefault().post(ActionKeys.EXAMINATION_FRAGMENT_NAME);
            } else if (resultCode.equals("105") || resultCode.equals("50000047")) {
                AddOrderModel addOrderModel = JsonStorageUtils.fromJson
                        (responseBody, AddOrderModel.class);
                // If the body cannot be parsed here, the method returns with no toast and leaves
                // the screen as it is.
                if (addOrderModel == null) {
                    return;
                }
                callback.activity.answerCache.removeObject("" + callback.activity.exerciseId);
                callback.activity.answerCache.removeObject("answer");
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,
                        callback.activity.isDayMode, true);
                callback.activity.dayNightClicked = false;
                callback.activity.preferences.putBoolean
                        ("DayNightisClickDry", callback.activity.dayNightClicked);
                Intent intent = new Intent(callback.activity, FreshenProblemReportActivity.class);
                // The data of the parsed AddOrderModel is passed as "MID" to the problem report
                // screen.
                intent.putExtra("MID", addOrderModel.getData());
                callback.activity.startActivity(intent);
                callback.activity.finish();
            } else {
                // Any other code stops the countdown and shows the server's own message text.
                callback.activity.countingDown = false;
                String errorMessage = basicBeen.getMessage();
                ToastUtils.showToastMessage(callback.activity, errorMessage);
            }
        }
    }
}
