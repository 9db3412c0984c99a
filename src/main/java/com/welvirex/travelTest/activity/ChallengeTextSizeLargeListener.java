/*
 * Switches the challenge to the large text size, stored as 3 in the app-wide textSize preference,
 * and rebuilds the screen without losing progress. Before recreate it saves the current page, a
 * textSize flag and the remaining time. It then copies each answer record's time, favourite, mark
 * and answer back into the question list and caches that list under "answer".
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

import java.util.List;

class ChallengeTextSizeLargeListener implements View.OnClickListener {
    final ChallengeActivity activity;
    ChallengeTextSizeLargeListener(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int ranPos = activity.mRandomSelfViewPager.getCurrentItem();
        activity.preferences.putInt("Random", ranPos);
        activity.preferences.putBoolean("textSize", true);
        activity.preferences.putLong("time", activity.limitTimeMillis);
        activity.morePopup.dismiss();
        LwgkApplication.appEditor.putInt("textSize", 3);
        LwgkApplication.appEditor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> data = activity.answerData.getData().getList();
        // Records and questions are paired by index, so the question list must be at least as long
        // as answerRecords.
        for (int i = 0; i < activity.answerRecords.size(); i++) {
            AnswerComiteBean recordsBean = activity.answerRecords.get(i);
            RandomSelfTestBean.DataBean.ListBean listBean = data.get(i);
            listBean.setTime(recordsBean.getTime());
            listBean.setFav(recordsBean.getFav());
            listBean.setMark(recordsBean.getMark());
            listBean.setResult(recordsBean.getMask());
        }
        activity.dataCache.putObject(activity.answerData, "answer");
        activity.recreate();
    }
}
