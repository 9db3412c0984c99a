/*
 * Processes the paper submission reply on the UI thread and branches on its resultCode. On "200"
 * it clears the saved answers, resets the night-mode flags, opens PresentationActivity with the
 * parsed result, and finishes. On "105" it clears the same saved answers and opens
 * FreshenProblemReportActivity with the id from the reply. Any other code stops timing, keeps the
 * activity open and shows the server message.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.bean.AddOrderModel;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.data.bean.SunmissionBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;

class RandomSelfTestResponseTask implements Runnable {

    final RandomSelfTestHttpCallback parent;
    final String body;

    RandomSelfTestResponseTask(RandomSelfTestHttpCallback parent, String body) {
        this.parent = parent;
        this.body = body;
    }

    @Override
    public void run() {
        // The body is parsed once as BasicBeen to read resultCode, and again as a specific bean in
        // each branch. A null result shows the error toast and leaves everything as it was.
        BasicBeen basicBeen = JsonStorageUtils.fromJson(body, BasicBeen.class);
        if (basicBeen == null) {
            Toast.makeText(parent.activity, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        String result = basicBeen.getResultCode();
        // result is read without a null check, so a reply with no resultCode throws here.
        if (result.equals("200")) {
            SunmissionBean bean = JsonStorageUtils.fromJson(body, SunmissionBean.class);
            if (bean == null) {
                Toast.makeText(parent.activity, R.string.error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Both saved entries are removed. For example, ruleId 3 and categoryId 7 remove the
            // "3-7" entry along with "answer".
            parent.activity.objectPrefs.removeObject("answer");
            parent.activity.objectPrefs.removeObject(parent.activity.ruleId + "-" + parent.activity.categoryId);
            ToastUtils.showToastMessage(parent.activity, "交卷成功");
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, Boolean.valueOf(parent.activity.isWhiteDay), Boolean.valueOf(true));
            parent.activity.isNightMode = false;
            parent.activity.preferences.putBoolean("DayNightisClick", parent.activity.isNightMode);
            // nightMode is static on DayNightBaseActivity, so the whole class shares it. It is
            // cleared only when isWhiteDay is false.
            if (!parent.activity.isWhiteDay) DayNightBaseActivity.nightMode = false;
            Intent intent = new Intent(parent.activity, PresentationActivity.class);
            intent.putExtra("data", bean);
            // type is forwarded from the launching intent, with -1 when it is absent.
            intent.putExtra("type", parent.activity.getIntent().getIntExtra("type", -1));
            parent.activity.startActivity(intent);
            // The exerciseId entry is removed only on this path, after the next screen has been
            // started.
            parent.activity.objectPrefs.removeObject(parent.activity.exerciseId + "");
            parent.activity.finish();
        } else if (result.equals("105")) {
            // The saved answers are removed before the model is parsed, so they are gone even when
            // the parse fails and the method returns with nothing else done.
            parent.activity.objectPrefs.removeObject("answer");
            parent.activity.objectPrefs.removeObject(parent.activity.ruleId + "-" + parent.activity.categoryId);
            AddOrderModel model = JsonStorageUtils.fromJson(body, AddOrderModel.class);
            if (model == null) return;
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, Boolean.valueOf(parent.activity.isWhiteDay), Boolean.valueOf(true));
            parent.activity.isNightMode = false;
            parent.activity.preferences.putBoolean("DayNightisClick", parent.activity.isNightMode);
            if (!parent.activity.isWhiteDay) DayNightBaseActivity.nightMode = false;
            Intent intent = new Intent(parent.activity, FreshenProblemReportActivity.class);
            intent.putExtra("MID", model.getData());
            parent.activity.startActivity(intent);
            parent.activity.finish();
            return;
        } else {
            // On an unknown code the activity is not finished. Only timing is switched off before
            // the server message is shown.
            parent.activity.isTiming = false;
            String msg = basicBeen.getMessage();
            ToastUtils.showToastMessage(parent.activity, msg);
        }
    }
}
