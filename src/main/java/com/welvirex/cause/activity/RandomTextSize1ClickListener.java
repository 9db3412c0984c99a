/*
 * Applies text size 1 in CauseRandomActivity and rebuilds the screen without losing progress.
 * Before recreate(), it saves the current page, a text-size flag, the elapsed time and the answer
 * states. It writes each answer's time, fav, mark and mask back into randomData and stores that
 * object under answer.
 */
package com.welvirex.cause.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

class RandomTextSize1ClickListener implements View.OnClickListener {
    final CauseRandomActivity activity;

    RandomTextSize1ClickListener(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Page index and elapsed time are stored before anything else changes, since recreate()
        // below discards the current instance.
        PreferenceUtils.put("Random", activity.mRandomSelfViewPager.getCurrentItem(), false);
        PreferenceUtils.put("textSize", true, false);
        PreferenceUtils.put(PrefKeys.KEY_TIME, activity.countDownRunnable.getElapsed(), false);
        activity.morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", 1);
        LwgkApplication.editor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> list = activity.randomData.getData().getList();

        // Entries are paired by index, so list needs at least as many items as there are answers;
        // e.g. 3 answers update list items 0 to 2.
        for(int i = 0; i < activity.answerHandler.getAnswers().size(); i++) {
            AnswerComiteBean answerComiteBean = activity.answerHandler.getAnswers().get(i);
            RandomSelfTestBean.DataBean.ListBean listBean = list.get(i);
            listBean.setTime(answerComiteBean.getTime());
            listBean.setFav(answerComiteBean.getFav());
            listBean.setMark(answerComiteBean.getMark());
            listBean.setResult(answerComiteBean.getMask());

        }
        PreferenceUtils.putObject("answer", activity.randomData, false);
        activity.recreate();
    }
}
