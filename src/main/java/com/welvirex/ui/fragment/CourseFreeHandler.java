/*
 * Applies one page of free courses on the thread of the given looper. Page 1 re-enables load-more
 * and replaces the list, a later non-empty page appends to it, and a later empty page disables
 * load-more and shows a toast.
 */
package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.LwgkApplication;
import com.welvirex.bean.CoursePayModel;
import com.welvirex.utils.ToastUtils;

import java.util.List;

// 异步刷新界面避免阻塞
class CourseFreeHandler extends Handler {
    final CourseFreeFragment fragment;

    CourseFreeHandler(CourseFreeFragment courseFreeFragment, Looper looper) {
        super(looper);
        fragment = courseFreeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //获取到了最新数据，更新界面
        if (msg.what == 1) {
            // The current page is read at handling time, so if a refresh has reset it to 1 before
            // this message arrives, this result replaces the list.
            if (fragment.page == 1) {
                fragment.refreshLayout.setEnableLoadMore(true);
                fragment.courses.clear();
            }
            List<CoursePayModel.DataBean.FreeListBean> list = (List<CoursePayModel.DataBean.FreeListBean>) msg.obj;
            // An empty later page returns early, skipping updateEmptyView and the adapter notify.
            if (fragment.page != 1 && list.size() == 0) {
                //没有更多数据了
                fragment.refreshLayout.setEnableLoadMore(false);
                // Uses the application context, so the toast does not depend on the fragment's
                // activity.
                ToastUtils.showToastMessage(LwgkApplication.appContext, "没有更多数据了");
                return;
            }
            fragment.courses.addAll(list);
            fragment.updateEmptyView(fragment.courses);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
