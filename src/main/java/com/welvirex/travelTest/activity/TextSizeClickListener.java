/*
 * Sets the analysis text size to 2 on click. It saves the current page index and a textSize flag
 * in spUtil, closes the more popup, commits textSize 2 through the application editor, and
 * recreates AnalysisActivity so the size is applied.
 */
package com.welvirex.travelTest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.R;

class TextSizeClickListener implements View.OnClickListener {
    final AnalysisActivity activity;

    /**
     * 构造方法
     */
    TextSizeClickListener(AnalysisActivity activity) {

        // 外部类的 root 值
        this.activity = activity;
    }

    /**
     * Function: 事件处理的监听
     */
    @Override
    public void onClick(View v) {
        // The pager is looked up again if the field is null, since its current item is read next.
        if (activity.mAnalysisViewPager == null) {

            // 当控件处于为空时的情况处理
            activity.mAnalysisViewPager = (ViewPager) activity.findViewById(R.id.mAnalysis_ViewPager);
        }

        int currentItem = activity.mAnalysisViewPager.getCurrentItem();          //记录当前的Item编号
        activity.spUtil.putInt("Random", currentItem);
        activity.spUtil.putBoolean("textSize", true);
        activity.morePopup.dismiss();
        //改变字号的大小
        LwgkApplication.editor.putInt("textSize", 2);
        LwgkApplication.editor.commit();
        // recreate runs last, after the index and text size are saved, because it rebuilds the
        // activity and its pager.
        activity.recreate();
    }
}
