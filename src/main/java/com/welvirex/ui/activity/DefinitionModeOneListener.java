/*
 * Click handler for one option in the quality popup. It stores qualityIndex 1 and refreshes the
 * popup's three labels and check marks through updateQualityViews. It installs a definition list
 * starting with SHD, requests download info for courseId at downloadQuality, then closes both the
 * popup it was given and the activity's downloadPopup.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

class DefinitionModeOneListener implements View.OnClickListener {

    final LiveDetailsActivity activity;
    final TextView labelOne;
    final TextView labelTwo;
    final TextView labelThree;
    final ImageView checkOne;
    final ImageView checkTwo;
    final ImageView checkThree;
    final PopupWindow popupWindow;

    DefinitionModeOneListener(LiveDetailsActivity activity, TextView labelOne, TextView labelTwo, TextView labelThree, ImageView checkOne, ImageView checkTwo, ImageView checkThree, PopupWindow popupWindow) {
        this.activity = activity;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // qualityIndex is static, so this choice is shared by every LiveDetailsActivity instance
        // while the process runs.
        LiveDetailsActivity.qualityIndex = 1;
        activity.updateQualityViews(labelOne, labelTwo, labelThree, new ImageView[]{checkOne, checkTwo, checkThree});
        activity.setDefinitions(new ShdFirstDefinitionList(this));
        // downloadQuality is read as the activity holds it; this listener does not change it.
        activity.requestDownloadInfo(activity.courseId, activity.downloadQuality);
        popupWindow.dismiss();
        activity.downloadPopup.dismiss();
    }
}
