/*
 * Handles the server reply to a comment submission and reaches the activity through the
 * CommentSubmitClickListener that created it. The reply is parsed as CourseComment. On resultCode
 * "200" it sets reviewState to 1, cancels the comment dialog and refreshes the comment fragment;
 * other codes show the server message. Transport errors and malformed JSON each end in a toast.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CourseComment;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class CommentResponseCallback implements ResponseCallback {

        final CommentSubmitClickListener commentSubmitter;

        CommentResponseCallback(CommentSubmitClickListener submitter) {
            commentSubmitter = submitter;
        }

        @Override
        public void onSuccess(String response) {
            try {
                // An empty or null response is ignored silently, with no toast.
                if (!TextUtils.isEmpty(response)) {
                    CourseComment entity = JsonStorageUtils.fromJson(response, CourseComment.class);
                    if (entity.getResultCode().equals("200")) {
                        commentSubmitter.activity.reviewState = 1;
                        ToastUtils.showToastText("评论成功");
                        commentSubmitter.activity.commentDialog.cancel();
                        commentSubmitter.activity.commentFragment.refresh();
                    } else {
                        ToastUtils.showToastText(entity.getMessage());
                    }
                }
            } catch (JsonSyntaxException ex) {
                ToastUtils.showToastResIdOnly(R.string.json_error);
            }
        }

        @Override
        public void onError(String errorMsg, int errorCode) {
            ToastUtils.showToastText(errorMsg);
        }
    }
