/*
 * Text watcher that keeps the answer screen's character counter and its colour in step with the
 * edited answer. On each change it stores the new length and looks up the limit for the pager's
 * current page.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.welvirex.R;

class AnswerCounterWatcher implements TextWatcher {
    final CatoryAnswerActivity activity;

    AnswerCounterWatcher(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        Log.e("beforeTextChanged==", start + "===" + count + "---" + after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter counts every character in the field, including the line breaks and indents
        // added when a saved answer is restored.
        activity.tvHadWrite.setText("已录入" + String.valueOf(s.length()) + "字");
        activity.answerLength = s.length();
        int curPos = activity.vpQuestion.getCurrentItem();
        // Pages with no loaded limit are skipped, which also covers the time before the question
        // list arrives.
        if (curPos >= activity.answerIndexes.size()) return;
        Integer limitUp = activity.answerIndexes.get(curPos);
        Log.e("start==", start + "---" + count + before);
        // The counter turns accent-coloured once the length reaches the limit plus 200. With a
        // limit of 800, this happens at 1000 characters.
        if (s.length() >= limitUp + 200) {
            activity.tvHadWrite.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        } else {
            activity.tvHadWrite.setTextColor(activity.getResources().getColor(R.color.edit_answer_square));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
