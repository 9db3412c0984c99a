/*
 * Keeps the feedback comment within 200 characters. It updates the character counter on each
 * change and removes the newest character once the limit is passed.
 */
package com.welvirex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class InputLengthWatcher implements TextWatcher {
    final FeedBackActivity activity;
    private CharSequence text;
    private int selectionStart;
    private int selectionEnd;
    InputLengthWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is kept here for afterTextChanged, which reads its length for the counter and
        // the limit check.
        text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.commentEdit.getSelectionStart();
        selectionEnd = activity.commentEdit.getSelectionEnd();
        activity.numberView.setText("" + (text.length()));
        // limit the input to 200 characters
        if (text.length() > 200) {
            activity.showToast("你输入的字数已经超过了限制！");
            // Deletes the character before the cursor, together with any selection. For example,
            // typing a 201st character at the end deletes range 200 to 201.
            s.delete(selectionStart - 1, selectionEnd);
            activity.commentEdit.setText(s);
            activity.commentEdit.setSelection(activity.commentEdit.getText().toString().trim().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
