/*
 * Handles the tap that switches the analysis screen to large text. It saves the pager's current
 * page under "Random" and a "textSize" flag through spUtil, closes the more-options popup, and
 * writes 3 under "textSize" to the application-wide editor. It then calls recreate() so the
 * activity builds its layout again.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.R;

class AnalysisLargeTextSizeClickListener implements View.OnClickListener {

    private final AnalysisActivity activity;

    AnalysisLargeTextSizeClickListener(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pager is looked up on first use if the activity has not set it yet, so
        // getCurrentItem below never runs on a null field.
        if (activity.mAnalysisViewPager == null) {
            activity.mAnalysisViewPager = (ViewPager) activity.findViewById(R.id.mAnalysis_ViewPager);
        }
        // The page index is saved before recreate() discards the current view state.
        int random = activity.mAnalysisViewPager.getCurrentItem();
        activity.spUtil.putInt("Random", random);
        activity.spUtil.putBoolean("textSize", true);
        activity.morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", 3);
        // commit() runs before recreate(), so the new text size is already stored when the
        // activity is rebuilt.
        LwgkApplication.editor.commit();
        activity.recreate();
    }
}
