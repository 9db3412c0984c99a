/*
 * Caps the fragment's answer box by installing a LengthFilter of wordLimit plus 200 after every
 * edit and toasting once the text reaches that cap. onTextChanged keeps the latest text so
 * afterTextChanged can measure it.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Toast;

// 通过长度过滤器限制输入长度，达到上限时提示
class LengthLimitWatcher implements TextWatcher {
    private final ExamAnswerFragment fragment;
    private CharSequence text;
    private int selectionStart;
    private int selectionEnd;

    LengthLimitWatcher(ExamAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = fragment.answerInput.getSelectionStart();
        selectionEnd = fragment.answerInput.getSelectionEnd();
        // setFilters replaces any filters already on the field, and the filter only trims later
        // edits; with wordLimit 500, input past 700 characters is cut to fit.
        fragment.answerInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fragment.wordLimit + 200)});
        if (text.length() >= (fragment.wordLimit + 200)) {
            Toast.makeText(fragment.getContext(), "录入部分超出限制，已自动截取超出部分！",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
