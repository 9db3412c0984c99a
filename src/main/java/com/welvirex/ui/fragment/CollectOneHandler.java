/*
 * Runs on the looper it is given and turns callback messages into list updates for the one
 * fragment. Code 1 carries a parsed favorites page that replaces or extends items; code 2 is
 * passed to openDetails.
 */
package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.bean.MyCollectModel;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class CollectOneHandler extends Handler {
    final CollectOneFragment fragment;

    CollectOneHandler(CollectOneFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                MyCollectModel.DataBean data = (MyCollectModel.DataBean) msg.obj;
                List<MyCollectModel.DataBean.MicroCourseBean> list = data.getMicroCourse();
                // Page 1 means a refresh, so old rows are cleared before the new ones arrive;
                // later pages append.
                if (fragment.page == 1) {
                    fragment.items.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                // A null course list ends handling. On page 1 the just-cleared list goes to
                // updateEmptyView; on later pages the existing rows stay.
                if (list == null) {
                    if (fragment.page == 1) {
                        fragment.updateEmptyView(fragment.items);
                    }
                    return;
                } else {
                    // An empty later page means paging ran out, so the user is told there is no
                    // more data and nothing is added.
                    if (fragment.page != 1 && list.size() == 0) {
                        ToastUtils.showToastMessage(fragment.getActivity(), "没有更多数据了");
                    }
                }
                fragment.items.addAll(list);
                fragment.adapter.notifyDataSetChanged();
                // Example: page 2 with 3 rows on top of 10 leaves 13 items before updateEmptyView
                // runs.
                fragment.updateEmptyView(fragment.items);
                break;
            case 2:
                fragment.openDetails(msg);
                break;
        }
    }
}
