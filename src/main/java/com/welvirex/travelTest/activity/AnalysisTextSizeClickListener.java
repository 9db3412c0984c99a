/*
 * Handles the font-size switch on the analysis screen. It saves the current pager page and a
 * text-size flag, closes the more popup, writes a global text-size value of 1 through the
 * application editor, and then recreates the activity so the screen is rebuilt.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.R;

/**
 * 切换字号：记住当前页后重建界面
 */
class AnalysisTextSizeClickListener implements View.OnClickListener {
    final AnalysisActivity activity;

    AnalysisTextSizeClickListener(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The pager is looked up here when the field is still null, so a click that comes before
        // the activity has cached it does not fail.
        if (activity.mAnalysisViewPager == null) {
            activity.mAnalysisViewPager = (ViewPager) activity.findViewById(R.id.mAnalysis_ViewPager);
        }
        int currentItem = activity.mAnalysisViewPager.getCurrentItem();
        // The page is saved under "Random" before recreate so the rebuilt screen can reopen the
        // same page.
        activity.spUtil.putInt("Random", currentItem);
        activity.spUtil.putBoolean("textSize", true);
        activity.morePopup.dismiss();
        LwgkApplication.editor.putInt("textSize", 1);
        LwgkApplication.editor.commit();
        // Recreate runs last, after every value is stored, so the new activity instance sees them.
        activity.recreate();
    }
}
