/*
 * Click handler that dismisses the personal icon screen's popup window and does nothing else.
 */
package com.welvirex.ui.activity;

import android.view.View;

class CancelPopupClick implements View.OnClickListener {
    final PersonalIconActivity activity;

    CancelPopupClick(PersonalIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
