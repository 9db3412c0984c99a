/*
 * Submit handler for the feedback screen; it records the feedBackAdd analytics event before
 * calling submitFeedback, so every tap is counted whatever the outcome of the submit.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class FeedBackAddClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackAddClickListener(FeedBackActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "feedBackAdd");//反馈-提交反馈
        activity.submitFeedback();
    }
}
