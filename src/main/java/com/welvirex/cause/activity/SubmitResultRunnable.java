package com.welvirex.cause.activity;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.bean.AddOrderModel;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.activity.FreshenProblemReportActivity;
import com.welvirex.travelTest.activity.PresentationActivity;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.data.bean.SunmissionBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;

/**
 * Handles the reply to an exam submission for ExamSubmitTask. The message is first read as a basic
 * result. Code 200 clears the saved answer state and opens PresentationActivity with the parsed
 * submission. Code 105 clears the answer keys and opens FreshenProblemReportActivity with the
 * returned data. Any other code shows the server's message. Both the 200 and 105 paths finish the
 * activity.
 */
class SubmitResultRunnable implements Runnable {
    final ExamSubmitTask task;
    final String message;

    SubmitResultRunnable(ExamSubmitTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        if (task.activity.isFinishing()) {
            return;
        }
        task.activity.hideLoading();
        BasicBeen basicBeen = JsonStorageUtils.fromJson(message, BasicBeen.class);
        // A reply that cannot be parsed stops here with no toast; the loading indicator is already
        // hidden.
        if (basicBeen == null) {
            return;
        }
        if ("200".equals(basicBeen.getResultCode())) {
            SunmissionBean submissionBean = JsonStorageUtils.fromJson(message, SunmissionBean.class);
            if (submissionBean == null) {
                ToastUtils.showToastResId(task.activity, R.string.error);
            }
            // Removes all four keys, including the KEY_PROBLEM answers and the KEY_RANDOM page
            // that a later load would otherwise restore.
            PreferenceUtils.remove(new String[]{PrefKeys.KEY_ANSWER});
            PreferenceUtils.remove(new String[]{task.activity.ruleId + "-" + task.activity.catoryId});
            PreferenceUtils.remove(new String[]{PrefKeys.KEY_PROBLEM});
            PreferenceUtils.remove(new String[]{PrefKeys.KEY_RANDOM});
            ToastUtils.showToastMessage(task.activity, "交卷成功");
            Intent intent = new Intent(task.activity, PresentationActivity.class);
            intent.putExtra("data", submissionBean);
            // -1 is passed on when the launching intent had no type extra.
            intent.putExtra("type", task.activity.getIntent().getIntExtra("type", -1));
            task.activity.startActivity(intent);
            task.activity.finish();
        } else if ("105".equals(basicBeen.getResultCode())) {
            // Only the answer keys are removed here; KEY_PROBLEM and KEY_RANDOM stay.
            PreferenceUtils.remove(new String[]{PrefKeys.KEY_ANSWER});
            PreferenceUtils.remove(new String[]{task.activity.ruleId + "-" + task.activity.catoryId});
            AddOrderModel orderModel = JsonStorageUtils.fromJson(message, AddOrderModel.class);
            // If the data cannot be parsed, the activity stays open with the answer keys already
            // removed.
            if (orderModel == null) {
                return;
            }
            task.activity.isDayNightClicked = false;
            // isDayNightClicked is cleared and saved under DayNightisClick before leaving.
            PreferenceUtils.put("DayNightisClick", task.activity.isDayNightClicked, false);
            Intent intent = new Intent(task.activity, FreshenProblemReportActivity.class);
            intent.putExtra("MID", orderModel.getData());
            task.activity.startActivity(intent);
            task.activity.finish();
        } else {
            String msg = basicBeen.getMessage();
            ToastUtils.showToastMessage(task.activity, msg);
        }
    }
}
