/*
 * Shows or hides the question web view on each click and relabels the toggle to name the next
 * action: "expand question" once hidden, "collapse question" once shown.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;

// 点击切换问题内容的显示和隐藏，并更新按钮文字
class QuestionToggleListener implements View.OnClickListener {
    private final ExamAnswerFragment fragment;

    QuestionToggleListener(ExamAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.webView.getVisibility() == View.VISIBLE) {
            fragment.questionToggle.setText("展开问题");
            fragment.webView.setVisibility(View.GONE);
        } else {
            fragment.questionToggle.setText("收起问题");
            fragment.webView.setVisibility(View.VISIBLE);
        }
    }
}
