/*
 * Counts the characters in the fragment's answer box and holds them to a cap of wordLimit plus
 * 200. onTextChanged stores the text in the fragment's pendingText and repaints the counter, and
 * afterTextChanged reads pendingText back to cut anything past the cap. With wordLimit 800 the cap
 * is 1000, so 1005 pasted characters become the first 1000 and a toast appears.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.welvirex.R;

// 输入变化时更新字数统计，达到上限时文字变色，超出时截取
class AnswerCountWatcher implements TextWatcher {
    private final ExamAnswerFragment fragment;

    AnswerCountWatcher(ExamAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e("beforeTextChanged", s + "---" + start + "==" + count + "---" + after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.pendingText = s;
        Log.e("onTextChanged", s.length() + "---" + start + "==" + before + "-=-=" + fragment.wordLimit + "200");
        fragment.wordCountView.setText("已录入" + String.valueOf(s.length()) + "字");
        // Uses >= so the counter already changes colour at exactly the cap, while truncation below
        // only acts once the text goes past it.
        if (s.length() >= (fragment.wordLimit + 200)) {
            fragment.wordCountView.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
        } else {
            fragment.wordCountView.setTextColor(fragment.getResources().getColor(R.color.edit_answer_square));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.answerInput.getSelectionStart();
        fragment.answerInput.getSelectionEnd();
        Log.e("afterTextChanged", (fragment.wordLimit + 200) + "----" + fragment.pendingText.length());
        if (fragment.pendingText.length() > (fragment.wordLimit + 200)) {
            // setText re-enters onTextChanged, so pendingText holds the cut text by the time
            // setSelection runs and the cursor lands at its end.
            fragment.answerInput.setText(s.subSequence(0, fragment.wordLimit + 200));
            fragment.answerInput.setSelection(fragment.pendingText.length());
            Toast.makeText(fragment.getContext(), "录入部分超出限制，已自动截取超出部分！",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
