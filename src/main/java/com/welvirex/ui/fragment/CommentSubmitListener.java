/*
 * Validates the comment form and submits it through CommentFragment.addComment, using the star
 * count kept in the fragment's pageSize field.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.EditText;

import com.welvirex.utils.ToastUtils;

/**
 * 点击提交评价时的监听器
 */
class CommentSubmitListener implements View.OnClickListener {
    final CommentFragment fragment;
    final EditText editText;

    CommentSubmitListener(CommentFragment commentFragment, EditText ed) {
        fragment = commentFragment;
        editText = ed;
    }

    @Override
    public void onClick(View view) {
        if (fragment.pageSize == 0) {
            ToastUtils.showToastMessage(fragment.context, "星数不能为0");
        } else if (editText.getText().toString().equals("")) {
            ToastUtils.showToastMessage(fragment.context, "评价内容不能为空");
        } else {
            // Only an exactly empty string is rejected above, so whitespace-only text is sent.
            // targetId must hold a decimal integer for parseInt.
            fragment.addComment(5, editText.getText().toString(), Integer.parseInt(fragment.targetId), fragment.pageSize);
        }
    }
}
