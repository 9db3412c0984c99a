/*
 * Closes the answer-type guide popup and stores, per user, that the single-choice or
 * multiple-choice guide has been seen, which turns off the first-time check in
 * PaperResponseCallback; then it chains into the multi-choice guide.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.TextView;

import com.welvirex.utils.UserUtils;

/**
 * 引导确认点击监听
 */
class GuideConfirmClickListener implements View.OnClickListener {
    final RandomSelfTestActivity activity;
    final TextView textView;

    GuideConfirmClickListener(RandomSelfTestActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // guideType comes from the "type" bundle value set in AnswerHandler; any value other than
        // 0 or 1 stores no flag.
        if (activity.guideType == 0) {
            activity.preferences.putBoolean("Single" + UserUtils.getUserId(), false);
        } else if (activity.guideType == 1) {
            activity.preferences.putBoolean("Multiple" + UserUtils.getUserId(), false);
        }
        activity.guidePopup.dismiss();
        textView.setVisibility(View.GONE);
        activity.guidePopup.dismiss();
        activity.showMuchChoseGuide();
    }
}
