/*
 * Restores the report screen's views when the share dialog is dismissed, choosing the layout from
 * activity.shareType as set by FreshenProblemReportCallback. Types "1" and "2" get the same
 * visibilities and differ only in the title text, and type "3" shows the challenge views instead.
 * Any other value only makes shareButton visible. In all three branches shareBottom, shareAnswer
 * and shareHand end up hidden and shareButton visible.
 */
package com.welvirex.travelTest.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

class FreshenProblemReportDismissListener implements DialogInterface.OnDismissListener {

    final FreshenProblemReportActivity activity;

    FreshenProblemReportDismissListener(FreshenProblemReportActivity
            freshenProblemReportActivity) {
        this.activity = freshenProblemReportActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restore the report layout for the current share type
        activity.shareButton.setVisibility(View.VISIBLE);
        // TextUtils.equals accepts a null shareType, so a dismissal before any report was loaded
        // falls through all three branches.
        if (TextUtils.equals(activity.shareType, "1")) {
            activity.shareTextName.setText("随机自测");
            activity.answerRight.setVisibility(View.VISIBLE);
            activity.shareHandBottom.setVisibility(View.GONE);
            activity.shareBottom.setVisibility(View.GONE);
            activity.problemSee.setVisibility(View.GONE);
            activity.shareButton.setVisibility(View.VISIBLE);
            activity.shareHand.setVisibility(View.GONE);
            activity.shareBottom.setVisibility(View.GONE);
            activity.shareAnswer.setVisibility(View.GONE);
        } else if (TextUtils.equals(activity.shareType, "2")) {
            activity.shareTextName.setText("专项练习");
            activity.answerRight.setVisibility(View.VISIBLE);
            activity.shareHandBottom.setVisibility(View.GONE);
            activity.shareBottom.setVisibility(View.GONE);
            activity.problemSee.setVisibility(View.GONE);
            activity.shareButton.setVisibility(View.VISIBLE);
            activity.shareHand.setVisibility(View.GONE);
            activity.shareBottom.setVisibility(View.GONE);
            activity.shareAnswer.setVisibility(View.GONE);
        } else if (TextUtils.equals(activity.shareType, "3")) {
            activity.shareTextName.setText("打榜挑战赛");
            activity.shareHandBottom.setVisibility(View.VISIBLE);
            activity.answerRight.setVisibility(View.GONE);
            activity.shareButton.setVisibility(View.VISIBLE);
            activity.problemSee.setVisibility(View.VISIBLE);
            activity.shareBottom.setVisibility(View.GONE);
            activity.shareAnswer.setVisibility(View.GONE);
            activity.shareHand.setVisibility(View.GONE);
        }

    }
}
