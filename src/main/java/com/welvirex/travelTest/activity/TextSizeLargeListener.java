/*
 * Switches question text to the large size, 3, by saving it in the application editor and
 * rebuilding the activity with recreate(). Before the rebuild it stores the current page, the
 * remaining time and a textSize flag, which PaperResponseCallback reads to restore the page and
 * timer. It also copies answerList back onto the loaded paper and saves that paper under "answer".
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

import java.util.List;

/**
 * 字体大小大监听
 */
class TextSizeLargeListener implements View.OnClickListener {
    final RandomSelfTestActivity activity;

    TextSizeLargeListener(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.morePopup.dismiss();
        int item = activity.mRandomSelfViewPager.getCurrentItem();
        activity.preferences.putInt("Random", item);
        activity.preferences.putBoolean("textSize", true);
        // commit() writes synchronously, so the size is stored before recreate() rebuilds the
        // activity.
        activity.preferences.putLong("time", activity.remainingTime);
        LwgkApplication.editor.putInt("textSize", 3);
        LwgkApplication.editor.commit();

        List<RandomSelfTestBean.DataBean.ListBean> list = activity.selfTestData.getData().getList();
        // This needs loaded paper data, and the copy works by index, so the paper list must hold
        // at least as many questions as answerList has entries.
        for (int j = 0; j < activity.answerList.size(); j++) {
            AnswerComiteBean comiteBean = activity.answerList.get(j);
            RandomSelfTestBean.DataBean.ListBean listBean = list.get(j);
            listBean.setTime(comiteBean.getTime());
            listBean.setFav(comiteBean.getFav());
            listBean.setMark(comiteBean.getMark());
            listBean.setResult(comiteBean.getMask());
        }
        activity.objectPrefs.putObject(activity.selfTestData, "answer");
        activity.recreate();
    }
}
