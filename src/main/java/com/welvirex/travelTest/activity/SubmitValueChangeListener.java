/*
 * Reacts to a value change, and a new value of 2 submits the paper. With paper data loaded it
 * turns night mode off, saves the day-mode setting, removes the activity from ActivityStack,
 * stores a login-popup flag, writes the answer state to object preferences in a form that depends
 * on the paper type, and finishes. Types 1 and 3 copy each answerList entry back onto the loaded
 * paper and save the whole paper under ruleId-categoryId; type 0 saves only the answers and
 * remaining time under exerciseId, the key PaperResponseCallback reads for type 3. Without paper
 * data it only resets night mode and finishes.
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

/**
 * 交卷数值改变监听
 */
class SubmitValueChangeListener extends ValueChangeListener {
    final RandomSelfTestActivity activity;

    SubmitValueChangeListener(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int old, int newV) {
        super.onValueChanged(old, newV);
        // Any other new value only reaches the superclass.
        if (newV == 2) {//交卷
            if (activity.selfTestData != null) {
                List<RandomSelfTestBean.DataBean.ListBean> list;
                activity.isTiming = false;
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isWhiteDay, true);
                activity.isNightMode = false;
                activity.preferences.putBoolean("DayNightisClick", activity.isNightMode);
                ActivityStack.removeActivity(activity);
                boolean isLogin = new AppPreferences(activity).isLoggedIn();
                // loginPopwindow is stored as true exactly when the user is not logged in.
                if (!isLogin) {
                    activity.preferences.putBoolean("loginPopwindow", true);
                } else {
                    activity.preferences.putBoolean("loginPopwindow", false);
                }
                if (activity.type == 1) {
                    // The previous key is read before being overwritten with the current
                    // ruleId-categoryId, so it can be compared below.
                    String id = activity.preferences.getStringValue("id", "");
                    activity.preferences.putString("id", activity.ruleId + "-" + activity.categoryId);
                    list = activity.selfTestData.getData().getList();
                    // The copy works by index, so the paper list must hold at least as many
                    // questions as answerList has entries; each record's mask becomes the
                    // question's result.
                    for (int j = 0; j < activity.answerList.size(); j++) {
                        AnswerComiteBean comiteBean = activity.answerList.get(j);
                        RandomSelfTestBean.DataBean.ListBean listBean = list.get(j);
                        listBean.setFav(comiteBean.getFav());
                        listBean.setMark(comiteBean.getMark());
                        listBean.setResult(comiteBean.getMask());
                        listBean.setTime(comiteBean.getTime());
                    }
                    // Remaining milliseconds become whole seconds, e.g. 95500 gives 95, which
                    // PaperResponseCallback multiplies back by 1000 for non-type-3 papers.
                    activity.selfTestData.getData().setTime((int) (activity.remainingTime / 1000));
                    // When the stored key differs from the current one, the paper saved under the
                    // former key is removed first; an empty or matching key just overwrites the
                    // current entry.
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(activity.ruleId + "-" + activity.categoryId)) {
                            activity.objectPrefs.putObject(activity.selfTestData, activity.ruleId + "-" + activity.categoryId);
                        } else {
                            activity.objectPrefs.removeObject(id);
                            activity.objectPrefs.putObject(activity.selfTestData, activity.ruleId + "-" + activity.categoryId);
                        }
                    } else {
                        activity.objectPrefs.putObject(activity.selfTestData, activity.ruleId + "-" + activity.categoryId);
                    }
                } else if (activity.type == 0) {
                    // Type 0 keeps remainingTime in milliseconds, and PaperResponseCallback uses
                    // it as it is for type 3.
                    AnswerBean answerBean = new AnswerBean(activity.answerList, activity.remainingTime);
                    activity.objectPrefs.putObject(answerBean, "" + activity.exerciseId);
                } else if (activity.type == 3) {
                    // Type 3 saves the same way as type 1: previous key check, copy back by index,
                    // seconds conversion.
                    String id = activity.preferences.getStringValue("id", "");
                    activity.preferences.putString("id", activity.ruleId + "-" + activity.categoryId);
                    list = activity.selfTestData.getData().getList();
                    for (int j = 0; j < activity.answerList.size(); j++) {
                        AnswerComiteBean comiteBean = activity.answerList.get(j);
                        RandomSelfTestBean.DataBean.ListBean listBean = list.get(j);
                        listBean.setFav(comiteBean.getFav());
                        listBean.setMark(comiteBean.getMark());
                        listBean.setResult(comiteBean.getMask());
                        listBean.setTime(comiteBean.getTime());
                    }
                    activity.selfTestData.getData().setTime((int) (activity.remainingTime / 1000));
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(activity.ruleId + "-" + activity.categoryId)) {
                            activity.objectPrefs.putObject(activity.selfTestData, activity.ruleId + "-" + activity.categoryId);
                        } else {
                            activity.objectPrefs.removeObject(id);
                            activity.objectPrefs.putObject(activity.selfTestData, activity.ruleId + "-" + activity.categoryId);
                        }
                    } else {
                        activity.objectPrefs.putObject(activity.selfTestData, activity.ruleId + "-" + activity.categoryId);
                    }
                }
                activity.finish();
            } else {
                // No paper loaded: nothing is saved, and the stack entry and login flag are left
                // as they are.
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isWhiteDay, true);
                activity.isNightMode = false;
                activity.preferences.putBoolean("DayNightisClick", activity.isNightMode);
                activity.finish();
            }
        }
    }
}
