/*
 * Checks and posts a star-rated comment for the activity's course. The rating comes as a
 * one-element int array that is read on each click, so changes made to it after construction are
 * seen. The text comes from the given EditText, and the reply goes to a CommentResponseCallback
 * bound to this listener.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import okhttp3.RequestBody;

class CommentSubmitClickListener implements View.OnClickListener {
        final LiveDetailsActivity activity;
        final int ratingValue[];
        final EditText commentInput;
        CommentSubmitClickListener(LiveDetailsActivity detailsActivity, int[] value, EditText input){
            activity=detailsActivity;
            ratingValue=value;
            commentInput=input;
        }

        @Override
        public void onClick(View view) {
            MobclickAgent.onEvent(activity, "lessionDetailEvaluation");
            // The rating check runs before the text check, so a zero rating is reported even when
            // the text is also empty.
            if (ratingValue[0] == 0) { //星数为0不允许提交评论
                ToastUtils.showToastText("星数不能为0");
                return;
            }
            // The content is trimmed, so whitespace-only input counts as empty and focus returns
            // to the field.
            String content = commentInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToastText("评价内容不能为空");
                commentInput.requestFocus();
                return;
            }
            String url = AppConfig.BASE_URL + "app/comments/addComments";
            RequestBody body = RequestBodies.starCommentBody(5, content, activity.courseId, ratingValue[0]);
            HttpClient.getInstance().post(url, new CommentResponseCallback(this), body);
        }
    }
