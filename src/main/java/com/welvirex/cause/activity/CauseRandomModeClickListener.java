/*
 * Handles the confirm tap on the choice-type guide: it writes false to a preference keyed by the
 * guide type and the user id, hides the given text view, closes the guide and shows the next tip.
 */
package com.welvirex.cause.activity;

import android.view.View;
import android.widget.TextView;

import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.UserUtils;

class CauseRandomModeClickListener implements View.OnClickListener {
    final CauseRandomActivity activity;
    final TextView view;
    CauseRandomModeClickListener(CauseRandomActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // guideType 0 selects the Single key and 1 the Multiple key; any other value writes no
        // preference.
        if (activity.guideType == 0) {
            PreferenceUtils.put("Single"+UserUtils.getUserId(), false, false);
        } else if (activity.guideType == 1) {
            PreferenceUtils.put("Multiple"+UserUtils.getUserId(), false, false);
        }
        activity.guidePopup.dismiss();
        view.setVisibility(View.GONE);
        activity.guidePopup.dismiss();
        activity.showMuchChoseTip();
    }
}
