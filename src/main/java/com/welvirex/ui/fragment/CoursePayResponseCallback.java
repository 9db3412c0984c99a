/*
 * Handles the course-list response for CoursePayFragment. Both the refresh and load-more
 * indicators are stopped first, then a non-empty body is parsed with Gson and the list is handed
 * to the fragment's handler as a message. On error the page counter is stepped back and the
 * indicators are stopped.
 */
package com.welvirex.ui.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvirex.bean.CoursePayModel;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class CoursePayResponseCallback implements ResponseCallback {
    final CoursePayFragment fragment;

    CoursePayResponseCallback(CoursePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        // Any exception during parsing, including one from a missing result code, is swallowed, so
        // the fragment's list stays unchanged.
        try {
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                CoursePayModel model = gson.fromJson(response, CoursePayModel.class);
                List<CoursePayModel.DataBean.FreeListBean> data = model.getData();
                String status = model.getResultCode();
                if (status.equals("200")) {
                    // The handler receives what 1 with the parsed list as obj, and only when the
                    // result code is "200".
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = data;
                    fragment.handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            // 解析失败时忽略
        }
    }

    @Override
    public void onError(String msg, int errorNo) {
        // A failed later page gives its page number back, so the next load-more asks for it again.
        if (fragment.page > 1) fragment.page--;
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
