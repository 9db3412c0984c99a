/*
 * Opens the picker popup on the feedback screen for any tapped grid item; the position and id of
 * the tap are not used.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class FeedBackItemClickListener implements AdapterView.OnItemClickListener {
    final FeedBackActivity activity;
    FeedBackItemClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showPickerPopup();
    }
}
