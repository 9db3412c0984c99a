/*
 * Opens CommentFragment's comment dialog when the view it is attached to is clicked.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class CommentRetryClickListener implements View.OnClickListener{
    final CommentFragment fragment;

    CommentRetryClickListener(CommentFragment commentFragment) {
        fragment = commentFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showCommentDialog();
    }
}
