/*
 * Runs the exit of the answering screen when a watched value changes to 2. It stores the day/night
 * choice and finishes the activity. If question data is loaded, it also writes the user's answers
 * to preferences in a form picked by the activity's requestType. Types 1 and 3 copy each answer
 * onto the matching question of the loaded paper and store the whole paper under a ruleId-catoryId
 * key, keeping one such paper at a time. Type 0 stores the answer list with the start time. Both
 * branches end by releasing the activity's view binding if it exists.
 */
package com.welvirex.cause.activity;

import android.text.TextUtils;

import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.data.bean.AnswerBean;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

class FinishCallback extends ValueChangeListener {
    final CauseRandomActivity activity;

    FinishCallback(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        // Any other new value is ignored, so nothing is saved or closed.
        if(newValue==2){
            //保存用户状态，给其他界面做登录判断

            if(activity.randomData!=null){
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,activity.isDayMode,false);
                // The picked-mode flag is cleared and stored as false on exit; only the chosen
                // mode itself persists.
                activity.isDayNightClicked=false;
                PreferenceUtils.put("DayNightisClick",activity.isDayNightClicked,false);
                activity.finish();
                // finish() only queues the close, so the saving below still runs against the live
                // activity.
                if (!new AppPreferences(activity).isLoggedIn()) {

                    // loginPopwindow is stored as the opposite of the login state: true when the
                    // user is not logged in.
                    PreferenceUtils.put("loginPopwindow",true,false);
                } else {
                    PreferenceUtils.put("loginPopwindow",false,false);
                }


                if(activity.requestType==1) {

                    // The previous key is read before the new one is written, so the two can be
                    // compared below.
                    String id = (String) PreferenceUtils.get("id", "");
                    PreferenceUtils.put("id", activity.ruleId + "-" + activity.catoryId, false);

                    List<RandomSelfTestBean.DataBean.ListBean> list = activity.randomData.getData().getList();
                    // Answers map to questions by index, so the loaded list needs at least as many
                    // entries as there are answers or list.get throws. Each answer's mask value is
                    // stored as the question's result.
                    for (int i = 0; i < activity.answerHandler.getAnswers().size(); i++) {
                        AnswerComiteBean answerComiteBean = activity.answerHandler.getAnswers().get(i);
                        RandomSelfTestBean.DataBean.ListBean listBean = list.get(i);
                        listBean.setFav(answerComiteBean.getFav());
                        listBean.setMark(answerComiteBean.getMark());
                        listBean.setResult(answerComiteBean.getMask());
                        listBean.setTime(answerComiteBean.getTime());
                    }

                    //保存经过的时间
                     activity.randomData.getData().setTime((int) (activity.countDownRunnable.getElapsed() / 1000));

                    if(!TextUtils.isEmpty(id)){
                        if(id.equals(activity.ruleId + "-" + activity.catoryId)){
                            PreferenceUtils.putObject(activity.ruleId + "-" + activity.catoryId,
                                    activity.randomData, false);
                        }else {
                            // A paper saved under another key is dropped first, e.g. stored id 3-7
                            // with new key 4-2 removes 3-7 and writes 4-2, so only one paper stays
                            // stored.
                            PreferenceUtils.remove(id);
                            PreferenceUtils.putObject(activity.ruleId + "-" + activity.catoryId,
                                    activity.randomData, false);
                        }
                    }else {
                        PreferenceUtils.putObject(activity.ruleId + "-" + activity.catoryId,
                                activity.randomData, false);
                    }

                } else if (activity.requestType == 0) {
                    PreferenceUtils.putObject(PrefKeys.KEY_PROBLEM,
                            new AnswerBean(activity.answerHandler.getAnswers(), activity.startTime), false);
                }else if(activity.requestType == 3){
                    String id = (String) PreferenceUtils.get("id", "");
                    PreferenceUtils.put("id", activity.ruleId + "-" + activity.catoryId, false);
                    List<RandomSelfTestBean.DataBean.ListBean> list = activity.randomData.getData().getList();
                    for (int i = 0; i < activity.answerHandler.getAnswers().size(); i++) {
                        AnswerComiteBean answerComiteBean = activity.answerHandler.getAnswers().get(i);
                        RandomSelfTestBean.DataBean.ListBean listBean = list.get(i);
                            listBean.setFav(answerComiteBean.getFav());
                            listBean.setMark(answerComiteBean.getMark());
                            listBean.setResult(answerComiteBean.getMask());
                            listBean.setTime(answerComiteBean.getTime());
                    }

                    // Unlike type 1, the stored time here comes from startTime, also divided down
                    // to seconds.
                    activity.randomData.getData().setTime((int) (activity.startTime / 1000));
                    if(!TextUtils.isEmpty(id)){
                        if(id.equals(activity.ruleId + "-" + activity.catoryId)){
                            PreferenceUtils.putObject(activity.ruleId + "-" + activity.catoryId,
                                    activity.randomData, false);
                        }else {
                            PreferenceUtils.remove(id);
                            PreferenceUtils.putObject(activity.ruleId + "-" + activity.catoryId,
                                    activity.randomData, false);
                        }
                    }else {
                        PreferenceUtils.putObject(activity.ruleId + "-" + activity.catoryId,
                                activity.randomData, false);
                    }
                }

            }else {
                PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,activity.isDayMode,false);
                activity.isDayNightClicked=false;
                PreferenceUtils.put("DayNightisClick",activity.isDayNightClicked,false);
                activity.finish();
            }

            // Runs on both the loaded and the empty path, after finish() and any saving.
            if (activity.unbinder != null)
                activity.unbinder.unbind();
        }
    }
}
