/*
 * Keeps the comment input to 200 characters and shows its length in numberView; onTextChanged
 * stores the new text and afterTextChanged reads it back.
 */
package com.welvirex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
    final CommentActivity activity;
    private CharSequence text;
    private int selectionStart;
    private int selectionEnd;

    CommentTextWatcher(CommentActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.inputEdit.getSelectionStart();
        selectionEnd = activity.inputEdit.getSelectionEnd();
        // 记录原始内容长度
        activity.numberView.setText(text.length() + "");

        // 获取输入框内容
        String content = text.toString();

        // 如果内容长度大于 200，则截取前 200 个字符
        if (content.length() > 200) {
            // setText re-enters this watcher, so pasting 205 characters first shows 205; the
            // nested pass then shows 200 and stops because the text is no longer over the limit.
            content = content.substring(0, 200);
            activity.inputEdit.setText(content);

            activity.showToast("你输入的字数已经超过了限制！");
        }

    }
}
