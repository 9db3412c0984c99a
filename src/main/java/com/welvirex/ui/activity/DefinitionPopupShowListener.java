/*
 * Opens the quality popup on click. popupWindow is shown centred, with no offset, in the window
 * that holds tv_live_detail_download. Then updateQualityViews refreshes the popup's three labels
 * and check marks, using the same views in the same order as the other quality listeners.
 */
package com.welvirex.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

class DefinitionPopupShowListener implements View.OnClickListener {

    final LiveDetailsActivity activity;
    final PopupWindow popupWindow;
    final TextView labelOne;
    final TextView labelTwo;
    final TextView labelThree;
    final ImageView checkOne;
    final ImageView checkTwo;
    final ImageView checkThree;

    DefinitionPopupShowListener(LiveDetailsActivity activity, PopupWindow popupWindow, TextView labelOne, TextView labelTwo, TextView labelThree, ImageView checkOne, ImageView checkTwo, ImageView checkThree) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
    }

    @Override
    public void onClick(View v) {
        //弹下载框
        popupWindow.showAtLocation(activity.tv_live_detail_download, Gravity.CENTER, 0, 0);
        // Runs after showing, so the labels and check marks are refreshed every time the popup
        // opens, not only when it is built.
        activity.updateQualityViews(labelOne, labelTwo, labelThree, new ImageView[]{checkOne, checkTwo, checkThree});
    }
}
