/*
 * Cancel handler for the quality popup. It closes popupWindow and then calls updateQualityViews
 * with the popup's three labels and check marks. This handler changes no qualityIndex, definitions
 * or download request; it only redraws the views it was given.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

class DefinitionPopupDismissListener implements View.OnClickListener {

    final LiveDetailsActivity activity;
    final PopupWindow popupWindow;
    final TextView labelOne;
    final TextView labelTwo;
    final TextView labelThree;
    final ImageView checkOne;
    final ImageView checkTwo;
    final ImageView checkThree;

    DefinitionPopupDismissListener(LiveDetailsActivity activity, PopupWindow popupWindow, TextView labelOne, TextView labelTwo, TextView labelThree, ImageView checkOne, ImageView checkTwo, ImageView checkThree) {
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
        //点击取消
        popupWindow.dismiss();
        // Passes the labels and check marks in the same order as the other quality listeners,
        // labelOne to labelThree and checkOne to checkThree.
        activity.updateQualityViews(labelOne, labelTwo, labelThree, new ImageView[]{checkOne, checkTwo, checkThree});
    }
}
