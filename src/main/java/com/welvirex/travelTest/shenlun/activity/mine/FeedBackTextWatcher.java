/*
 * Caps FeedBackActivity's comment box at 200 characters: onTextChanged keeps the latest text, and
 * afterTextChanged updates the counter and trims any overflow.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

class FeedBackTextWatcher implements TextWatcher {
    private CharSequence text;
    private int selectionStart;
    private int selectionEnd;
    final FeedBackActivity activity;
    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.etComment.getSelectionStart();
        selectionEnd = activity.etComment.getSelectionEnd();
        activity.tvTextNumber.setText(String.valueOf(text.length()));
        // Over the limit, the range from one before the cursor to the selection end is deleted;
        // typing a 201st character at the end, with the cursor at 201, deletes index 200 and
        // leaves 200.
        if (text.length() > 200) {
            activity.showToast("你输入的字数已经超过了限制！");
            s.delete(selectionStart - 1, selectionEnd);
            activity.etComment.setText(s);
            activity.etComment.setSelection(activity.etComment.getText().toString().trim().length());
        }
    }
}
