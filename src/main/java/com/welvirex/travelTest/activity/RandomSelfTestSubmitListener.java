/*
 * Saves the test state of RandomSelfTestActivity and recreates it with text size 2. The current
 * page, the remaining time and a textSize flag go to preferences, and the popup is closed. Each
 * answer's time, fav, mark and mask are copied into selfTestData, which is stored under "answer"
 * before recreate runs.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.travelTest.data.bean.RandomSelfTestBean;

import java.util.List;

class RandomSelfTestSubmitListener implements View.OnClickListener {

    final RandomSelfTestActivity activity;

    RandomSelfTestSubmitListener(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentPosition = activity.mRandomSelfViewPager.getCurrentItem();
        activity.preferences.putInt("Random", currentPosition);
        activity.preferences.putBoolean("textSize", true);
        activity.preferences.putLong("time", activity.remainingTime);
        activity.morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", 2);
        // commit writes synchronously, so the new text size is stored before the activity is
        // recreated.
        LwgkApplication.editor.commit();
        List<RandomSelfTestBean.DataBean.ListBean> data = activity.selfTestData.getData().getList();
        // Items are matched by index, so data must hold at least as many items as answerList, or
        // get throws.
        for (int i = 0; i < activity.answerList.size(); i++) {
            AnswerComiteBean answerComiteBean = activity.answerList.get(i);
            RandomSelfTestBean.DataBean.ListBean self = data.get(i);
            self.setTime(answerComiteBean.getTime());
            self.setFav(answerComiteBean.getFav());
            self.setMark(answerComiteBean.getMark());
            self.setResult(answerComiteBean.getMask());
        }
        //保存当前做题状态
        activity.objectPrefs.putObject(activity.selfTestData, "answer");
        //重新加载界面
        activity.recreate();
    }
}
