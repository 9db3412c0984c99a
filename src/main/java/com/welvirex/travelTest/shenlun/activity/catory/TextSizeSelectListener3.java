/*
 * Click handler for choice 3 of the text-size popup. It saves 3 under the prefs key position,
 * applies positions[3] as the zoom level of the current material fragment, then sets the window
 * alpha back to 1f and closes the popup.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class TextSizeSelectListener3 implements View.OnClickListener {
    final CatoryDetailsActivity activity;
    final int[] positions;

    TextSizeSelectListener3(CatoryDetailsActivity activity,int[] positions) {
        this.activity = activity;
        this.positions = positions;
    }

    @Override
    public void onClick(View v) {
        activity.prefs.putInt("position", 3);
        // answerState must be a valid index into fragments, and positions needs at least four
        // entries.
        activity.fragments.get(activity.answerState).getCatoryMaterialFragment().setTextZoomLevel(positions[3]);
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        activity.textSizePopup.dismiss();
    }
}
