/*
 * Third text-size option: dismisses the popup first, then saves page, flag and elapsed time,
 * stores size 3, merges the answers into randomData, persists it and recreates
 * CauseRandomActivity.
 */
package com.welvirex.cause.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

// 点击第三种文字大小
class RandomTextSize3ClickListener implements View.OnClickListener {
    final CauseRandomActivity activity;

    RandomTextSize3ClickListener(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other two size listeners, this one closes the popup before any preference
        // write.
        activity.morePopup.dismiss();
        PreferenceUtils.put("Random", activity.mRandomSelfViewPager.getCurrentItem(), false);
        PreferenceUtils.put("textSize", true, false);
        PreferenceUtils.put(PrefKeys.KEY_TIME, activity.countDownRunnable.getElapsed(), false);
        LwgkApplication.editor.putInt("textSize", 3);
        LwgkApplication.editor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> list = activity.randomData.getData().getList();
        // One pass per answer: index i of getAnswers() overwrites index i of list, so list must
        // not be shorter than the answers.
        for(int i = 0; i < activity.answerHandler.getAnswers().size(); i++) {
            AnswerComiteBean answerComiteBean = activity.answerHandler.getAnswers().get(i);
            RandomSelfTestBean.DataBean.ListBean listBean = list.get(i);
            listBean.setTime(answerComiteBean.getTime());
            listBean.setFav(answerComiteBean.getFav());
            listBean.setMark(answerComiteBean.getMark());
            listBean.setResult(answerComiteBean.getMask());
        }
        PreferenceUtils.putObject("answer", activity.randomData, false);

        // Called last, so every write above is done before the instance is destroyed and rebuilt.
        activity.recreate();
    }
}
