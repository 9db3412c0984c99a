/*
 * Click handler that fills the result screen's share title, URL and description from the loaded
 * result. It then shows a share dialog, creating it on first use, and registers the activity as
 * its share listener.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import com.welvirex.utils.ShareBottomDialog;

class ShareClickListener implements View.OnClickListener {
    final CatoryResultActivity activity;

    ShareClickListener(CatoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing until a loader has stored a result on the activity.
        if (activity.result == null) return;
        activity.shareTitle = activity.result.getTitle();
        // Falls back to the category title when the item has no title of its own.
        if (activity.shareTitle == null) {
            activity.shareTitle = activity.result.getCatoryTitle();
        }
        activity.shareUrl = activity.result.getUrl();
        activity.shareDesc = activity.result.getContent();
        // The dialog is created once and reused on later taps.
        if (activity.shareHelper == null)
            activity.shareHelper = new ShareBottomDialog(activity);
        activity.shareHelper.show();
        activity.shareHelper.setOnShareListener(activity);
    }
}
