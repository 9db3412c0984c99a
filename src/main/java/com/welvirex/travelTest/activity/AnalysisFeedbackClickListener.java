/*
 * Hands clicks on the analysis feedback control to AnalysisActivity.onViewClicked, which chooses
 * the action by view. The debouncing base class drops extra clicks that arrive before the first
 * one is handled.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 子类点击事件的执行
 */

class AnalysisFeedbackClickListener extends DebouncingOnClickListener {
    final AnalysisActivity_ViewBinding binding;
    final AnalysisActivity activity;

    /**
     * 构造方法
     */
    AnalysisFeedbackClickListener(AnalysisActivity_ViewBinding binding, AnalysisActivity activity) {

        // 外部类的 root 值
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Function: 点击事件
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
