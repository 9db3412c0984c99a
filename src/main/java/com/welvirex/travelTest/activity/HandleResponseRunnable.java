/*
 * Reads the request response on the UI thread, where IdiomRequestCallback posts it. The JSON is
 * parsed once as BasicBeen to get the result code. Code "200" parses it again as SunmissionBean
 * and opens PresentationActivity. Code "105" parses it as AddOrderModel and opens
 * FreshenProblemReportActivity with its data. Any other code stops timing and shows the server
 * message. Both success paths clear the saved progress, reset the day/night state and finish the
 * activity.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.bean.AddOrderModel;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.data.bean.SunmissionBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.ToastUtils;

class HandleResponseRunnable implements Runnable {
    private final IdiomRequestCallback callback;
    private final String json;

    HandleResponseRunnable(IdiomRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        BasicBeen basicBeen = JsonStorageUtils.fromJson(json,
                BasicBeen.class);
        // A body that cannot be parsed shows the generic error toast and changes no state.
        if (basicBeen == null) {
            Toast.makeText(callback.activity, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        String resultCode = basicBeen.getResultCode();
        if (resultCode.equals("200")) {
            SunmissionBean sunmissionBean = JsonStorageUtils.fromJson(json,
                    SunmissionBean.class);
            if (sunmissionBean == null) {
                Toast.makeText(callback.activity, R.string.error, Toast.LENGTH_SHORT)
                        .show();
                return;
            } else {
                // Drops progress saved under the "answer" key, which the text-size listeners
                // write, and under the ruleId-categoryId key, which SaveAnswerListener writes.
                callback.activity.objectPrefs.removeObject("answer");
                callback.activity.objectPrefs.removeObject(callback.activity.ruleId + "-"
                        + callback.activity.categoryId);
                ToastUtils.showToastMessage(callback.activity, "交卷成功");
                // Persists the current isWhiteDay choice and clears the click flag. The shared
                // static night mode is turned off only when day mode was not chosen.
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,
                        callback.activity.isWhiteDay, true);
                callback.activity.isNightMode = false;
                callback.activity.spUtil.putBoolean("DayNightisClick",
                        callback.activity.isNightMode);
                if (!callback.activity.isWhiteDay) {
                    DayNightBaseActivity.nightMode = false;
                }
                Intent item = new Intent(callback.activity, PresentationActivity.class);
                item.putExtra("data", sunmissionBean);
                // The launching intent's type extra is passed through, or -1 when it is absent.
                item.putExtra("type", callback.activity.getIntent().getIntExtra("type", -1));
                item.putExtra("idiom", AppConfig.STATE_FINISHED);
                callback.activity.startActivity(item);
                // Also removes the progress that SaveAnswerListener saves under exerciseId for
                // exerciseType 0, before finish() closes the screen.
                callback.activity.objectPrefs.removeObject(callback.activity.exerciseId
                        + "");
                callback.activity.finish();
            }
        } else if (resultCode.equals("105")) {
            // Saved progress is cleared before parsing, so a null AddOrderModel returns with the
            // progress already gone but the screen still open.
            callback.activity.objectPrefs.removeObject("answer");
            callback.activity.objectPrefs.removeObject(callback.activity.ruleId + "-"
                    + callback.activity.categoryId);
            AddOrderModel model = JsonStorageUtils.fromJson(json,
                    AddOrderModel.class);
            if (model == null) {
                return;
            }
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,
                    callback.activity.isWhiteDay, true);
            callback.activity.isNightMode = false;
            callback.activity.spUtil.putBoolean("DayNightisClick",
                    callback.activity.isNightMode);
            if (!callback.activity.isWhiteDay) {
                DayNightBaseActivity.nightMode = false;
            }
            Intent info = new Intent(callback.activity, FreshenProblemReportActivity.class);
            info.putExtra("MID", model.getData());
            info.putExtra("idiom", AppConfig.STATE_FINISHED);
            callback.activity.startActivity(info);
            callback.activity.finish();
        } else {
            // Any other code keeps the screen open, clears isTiming and shows the server's own
            // message text.
            callback.activity.isTiming = false;
            String message = basicBeen.getMessage();
            ToastUtils.showToastMessage(callback.activity, message);
        }
    }
}
