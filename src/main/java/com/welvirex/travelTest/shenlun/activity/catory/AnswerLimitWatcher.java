/*
 * Text watcher that caps the answer field at the current question's limit plus 200 characters.
 * onTextChanged cuts longer text back to the cap. afterTextChanged then moves the cursor to the
 * end and shows a toast. Both callbacks look up the limit for the pager's current page, and they
 * share lastText between them.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

class AnswerLimitWatcher implements TextWatcher {
    final CatoryAnswerActivity activity;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence lastText;

    AnswerLimitWatcher(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("onTextChanged==333333", start + "===" + count + "---" + before);
        lastText = s;
        int curPos = activity.vpQuestion.getCurrentItem();
        if (curPos >= activity.answerIndexes.size()) return;
        Integer limitUp = activity.answerIndexes.get(curPos);
        // Setting the text from inside the watcher fires the callbacks again, and that second pass
        // sees the shortened text. With a limit of 800, pasting 1050 characters leaves the first
        // 1000.
        if (lastText.length() > limitUp + 200) {
            activity.etUserAnswer.setText(lastText.subSequence(0, limitUp + 200));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e("afterTextChanged==333", s.toString());
        // The selection values are stored in the fields, but nothing in this class reads them
        // afterwards.
        selectionStart = activity.etUserAnswer.getSelectionStart();
        selectionEnd = activity.etUserAnswer.getSelectionEnd();
        int curPos = activity.vpQuestion.getCurrentItem();
        if (curPos >= activity.answerIndexes.size()) return;
        Integer limitUp = activity.answerIndexes.get(curPos);
        // The check uses >=, so the cursor jump and the toast also happen when the text is exactly
        // at the cap.
        if (lastText.length() >= limitUp + 200) {
            activity.etUserAnswer.setSelection(lastText.length());
            Toast.makeText(activity, "录入部分超出限制，已自动截取超出部分！", Toast.LENGTH_SHORT).show();
        }
    }
}
