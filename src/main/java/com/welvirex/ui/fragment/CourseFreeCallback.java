/*
 * Parses one page of free courses and posts the list to CourseFreeFragment's handler as a what=1
 * message, which merges it into the shared courses list. Both indicators stop before parsing, so
 * they end whatever the outcome.
 */
package com.welvirex.ui.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvirex.bean.CoursePayModel;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

/**
 * 加载免费课程的回调
 */
class CourseFreeCallback implements ResponseCallback {
    final CourseFreeFragment fragment;

    CourseFreeCallback(CourseFreeFragment courseFreeFragment) {
        fragment = courseFreeFragment;
    }

    @Override
    public void onSuccess(String response) {
        //请求数据成功，取消刷新
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        // Any exception, including a parse failure, is swallowed and the course list stays
        // unchanged.
        try {
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                CoursePayModel queryModel = gson.fromJson(response, CoursePayModel.class);
                // getData is read before the resultCode check, and the list is posted only for
                // "200".
                List<CoursePayModel.DataBean.FreeListBean> freeList = queryModel.getData();
                if (queryModel.getResultCode().equals("200")) {
                    //异步更新界面
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = freeList;
                    fragment.handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String response, int code) {
        // A failed later page gives its page number back, so the next load-more asks for it again.
        if (fragment.page > 1) fragment.page--;
        //请求数据失败，取消刷新
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
