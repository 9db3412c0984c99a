/*
 * Leaves the test screen when a value change carries 2, saving progress first if exercise data is
 * loaded. The save format depends on exerciseType. Types 1 and 3 copy each answer's state into
 * exerciseData and store it under the ruleId-categoryId key. Type 0 stores the answers with the
 * remaining time under exerciseId. The spUtil "id" entry remembers the last ruleId-categoryId key,
 * so an older saved test is deleted when a different one is saved.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

class SaveAnswerListener extends ValueChangeListener {
    private final IdiomActivity activity;

    SaveAnswerListener(IdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int name, int value) {
        super.onValueChanged(name, value);
        // Any other value is ignored; name is only passed on to the superclass.
        if (value == 2) {
            if (activity.exerciseData != null) {
                // Timing stops and the day/night flags are reset, then the activity is removed
                // through ActivityStack; the save below runs after that call.
                activity.isTiming = false;
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isWhiteDay, true);
                activity.isNightMode = false;
                activity.spUtil.putBoolean("DayNightisClick", activity.isNightMode);
                ActivityStack.finishActivity(activity);
                AppPreferences preferences = new AppPreferences(activity);
                // The login popup flag is true exactly when the user is not logged in.
                if (!preferences.isLoggedIn()) {
                    activity.spUtil.putBoolean("loginPopwindow", true);
                } else {
                    activity.spUtil.putBoolean("loginPopwindow", false);
                }
                if (activity.exerciseType == 1) {
                    // The previous key is read before it is overwritten with the current one, so
                    // the comparison below sees the old value.
                    String id = activity.spUtil.getStringValue("id", "");
                    activity.spUtil.putString("id", activity.ruleId + "-" + activity.categoryId);
                    List<RandomSelfTestBean.DataBean.ListBean> list = activity.exerciseData.getData().getList();
                    // Answers are copied by index, so the question list must be at least as long
                    // as answerComites; mask is stored as result.
                    for (int i = 0; i < activity.answerComites.size(); i++) {
                        AnswerComiteBean answerComiteBean = activity.answerComites.get(i);
                        RandomSelfTestBean.DataBean.ListBean listBean = list.get(i);
                        listBean.setFav(answerComiteBean.getFav());
                        listBean.setMark(answerComiteBean.getMark());
                        listBean.setResult(answerComiteBean.getMask());
                        listBean.setTime(answerComiteBean.getTime());
                    }
                    // Remaining time is held in milliseconds and saved in whole seconds,
                    // truncated: 125900 becomes 125.
                    activity.exerciseData.getData().setTime((int) (activity.remainingTime / 1000));
                    // With no previous key the data is saved directly, and the same key is
                    // overwritten. A different key, such as 3-7 after 2-5, deletes the 2-5 entry
                    // before saving 3-7.
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(activity.ruleId + "-" + activity.categoryId)) {
                            activity.objectPrefs.putObject(activity.exerciseData, activity.ruleId + "-" + activity.categoryId);
                        } else {
                            activity.objectPrefs.removeObject(id);
                            activity.objectPrefs.putObject(activity.exerciseData, activity.ruleId + "-" + activity.categoryId);
                        }
                    } else {
                        activity.objectPrefs.putObject(activity.exerciseData, activity.ruleId + "-" + activity.categoryId);
                    }
                } else if (activity.exerciseType == 0) {
                    // Type 0 saves only the answers and the remaining time, keyed by exerciseId as
                    // text, and leaves the "id" entry unchanged.
                    activity.objectPrefs.putObject(new AnswerBean(activity.answerComites, activity.remainingTime), activity.exerciseId + "");
                } else if (activity.exerciseType == 3) {
                    // Type 3 repeats the type 1 steps exactly; any other type saves nothing.
                    String id = activity.spUtil.getStringValue("id", "");
                    activity.spUtil.putString("id", activity.ruleId + "-" + activity.categoryId);
                    List<RandomSelfTestBean.DataBean.ListBean> list = activity.exerciseData.getData().getList();
                    for (int i = 0; i < activity.answerComites.size(); i++) {
                        AnswerComiteBean answerComiteBean = activity.answerComites.get(i);
                        RandomSelfTestBean.DataBean.ListBean listBean = list.get(i);
                        listBean.setFav(answerComiteBean.getFav());
                        listBean.setMark(answerComiteBean.getMark());
                        listBean.setResult(answerComiteBean.getMask());
                        listBean.setTime(answerComiteBean.getTime());
                    }
                    activity.exerciseData.getData().setTime((int) (activity.remainingTime / 1000));
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(activity.ruleId + "-" + activity.categoryId)) {
                            activity.objectPrefs.putObject(activity.exerciseData, activity.ruleId + "-" + activity.categoryId);
                        } else {
                            activity.objectPrefs.removeObject(id);
                            activity.objectPrefs.putObject(activity.exerciseData, activity.ruleId + "-" + activity.categoryId);
                        }
                    } else {
                        activity.objectPrefs.putObject(activity.exerciseData, activity.ruleId + "-" + activity.categoryId);
                    }
                }
            } else {
                // With no exercise data there is nothing to save, so only the day/night flags are
                // reset before finish().
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isWhiteDay, true);
                activity.isNightMode = false;
                activity.spUtil.putBoolean("DayNightisClick", activity.isNightMode);
                activity.finish();
            }
        }
    }
}
