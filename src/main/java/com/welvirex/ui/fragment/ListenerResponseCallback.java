/*
 * Fills ListenerFragment's course list from a recommendation response and then opens the course
 * popup. After the destroyed-view guard, a "200" result replaces courses wholesale before
 * showCoursePopup runs, so the popup sees only this response. Other codes do nothing, and errors
 * are only logged.
 */
package com.welvirex.ui.fragment;

import com.welvirex.bean.RecommendCourseInfoBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.LogUtils;

import java.util.List;

class ListenerResponseCallback implements ResponseCallback {
    final ListenerFragment fragment;

    ListenerResponseCallback(ListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        if (fragment.isViewDestroyed) return;
        RecommendCourseInfoBean bean = JsonStorageUtils.fromJson(response, RecommendCourseInfoBean.class);
        String resultCode = bean.getResultCode();
        if ("200".equals(resultCode)) {
            List<RecommendCourseInfoBean.DataBean> data = bean.getData();
            fragment.courses.clear();
            fragment.courses.addAll(data);
            fragment.showCoursePopup();
        }
    }

    @Override
    public void onError(String msg, int errorNo) {
        LogUtils.log("onFailure", msg);
    }
}
