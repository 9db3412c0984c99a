/*
 * Starts a group purchase through requestPayActivity with flag false, type 7 and the selected tier
 * id.
 */
package com.welvirex.ui.activity;

import android.view.View;

class CollageBuyNowClickListener implements View.OnClickListener {
    final FacetoFaceActivity activity;

    CollageBuyNowClickListener(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The price is reset to the last tier's money; a null or empty list keeps the earlier
        // selectedMoney.
        if (null != activity.collageList && activity.collageList.size() > 0) {
            activity.selectedMoney = activity.collageList.get(activity.collageList.size() - 1).getMoney();
        }
        activity.requestPayActivity(false, 7, activity.selectedId);
    }
}
