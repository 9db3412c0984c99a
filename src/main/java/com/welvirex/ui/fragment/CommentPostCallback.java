/*
 * Handles the reply to a submitted comment. A resultCode of "200" resets CommentFragment to page
 * 1, reloads the list, confirms with a toast and closes the comment dialog. Other result codes do
 * nothing, and malformed JSON shows the json_error toast.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CourseComment;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

/**
 * 评价后提交请求响应的回调
 */
class CommentPostCallback implements ResponseCallback {
    final CommentFragment fragment;

    CommentPostCallback(CommentFragment commentFragment) {
        fragment = commentFragment;
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            //判断获取到的是否是json数据，
            try {
                CourseComment courseComment = gson.fromJson(response, CourseComment.class);
                if (courseComment.getResultCode().equals("200")) {
                    // Setting page to 1 before loading makes CommentListCallback replace the old
                    // list instead of appending to it.
                    fragment.page = 1;//刷新数据
                    fragment.loadComments(fragment.page);
                    ToastUtils.showToastMessage(fragment.context, "评论成功");
                    fragment.commentDialog.cancel();
                }
            } catch (JsonSyntaxException e) {
                ToastUtils.showToastResId(fragment.context, R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String response, int code) {
        // Only this error path checks context before toasting.
        if (fragment.context != null) {
            ToastUtils.showToastMessage(fragment.context, response);
        }
    }
}
