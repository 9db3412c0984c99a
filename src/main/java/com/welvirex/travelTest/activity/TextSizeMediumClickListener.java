/*
 * Sets the stored text size to 2 and rebuilds the activity. First it stores the pager position, a
 * textSize flag and the remaining time in spUtil, dismisses the menu, and commits the size to the
 * application-wide editor. It then copies each answer's state into exerciseData, saves that under
 * the "answer" key and calls recreate().
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

import java.util.List;

class TextSizeMediumClickListener implements View.OnClickListener {
    private final IdiomActivity activity;

    TextSizeMediumClickListener(IdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int currentItem = activity.mRandomSelfViewPager.getCurrentItem();
        activity.spUtil.putInt("Random", currentItem);
        activity.spUtil.putBoolean("textSize",true);
        activity.spUtil.putLong("time",activity.remainingTime);
        activity.moreMenu.dismiss();
        // The three text-size listeners differ only in this stored value, 1, 2 or 3, and in when
        // the menu is dismissed.
        LwgkApplication.prefsEditor.putInt("textSize",2);
        LwgkApplication.prefsEditor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> questions = activity.exerciseData.getData().getList();
        // Copies answer state into exerciseData by index, so questions must be at least as long as
        // answerComites. The mask value goes into result.
        for (int i = 0; i < activity.answerComites.size(); i++) {
            AnswerComiteBean answerComiteBean = activity.answerComites.get(i);
            RandomSelfTestBean.DataBean.ListBean listBean = questions.get(i);
            listBean.setTime(answerComiteBean.getTime());
            listBean.setFav(answerComiteBean.getFav());
            listBean.setMark(answerComiteBean.getMark());
            listBean.setResult(answerComiteBean.getMask());
        }
        // The fixed "answer" key is the same key that HandleResponseRunnable clears after a "200"
        // or "105" result.
        activity.objectPrefs.putObject(activity.exerciseData, "answer");
        // recreate() destroys and rebuilds the activity, so in-memory state that was not saved
        // above is lost.
        activity.recreate();
    }
}
