/*
 * Opens the share sheet for the result tab on screen. The matching result item's title, url and
 * content become the share title, link and description. The dialog is then shown with the activity
 * as its share listener.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

import com.welvirex.utils.ShareBottomDialog;

class ExamResultShareClick implements View.OnClickListener {

    final ExamResultActivity activity;

    ExamResultShareClick(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing can be shared until the result data has loaded. The pager index is then used
        // directly as an index into resultItems.
        if (activity.resultItems == null) {
            return;
        }

        int index = activity.vpCorrect.getCurrentItem();
        activity.shareTitle = activity.resultItems.get(index).getTitle();
        activity.shareUrl = activity.resultItems.get(index).getUrl();
        activity.shareDesc= activity.resultItems.get(index).getContent();
        // The dialog is created once and reused on later clicks.
        if (activity.shareHelper == null)
            activity.shareHelper = new ShareBottomDialog(activity);

        activity.shareHelper.show();
        activity.shareHelper.setOnShareListener(activity);
    }
}
