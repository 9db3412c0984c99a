/*
 * Handles the server reply to an add-course request for LiveDetailsActivity. When the result code
 * is "200" it hides the add view, removes the content pager's padding and sets isPendingReload, so
 * LiveDetailsPageChangeListener keeps the add view hidden. It also moves isDownloadable from 2 to
 * 1, so page 1 then shows the download button enabled. Any other code shows the server message.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.StudyBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class AddCourseCallback implements ResponseCallback {

    final LiveDetailsActivity activity;

    AddCourseCallback(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // A finishing activity returns at once, skipping toasts, view changes and hideLoading.
        if (activity.isFinishing()) {
            return;
        }
        try {
            // An empty response changes nothing, but hideLoading still runs below.
            if (!TextUtils.isEmpty(response)) {
                StudyBean studyBean = JsonStorageUtils.fromJson(response, StudyBean.class);
                if (studyBean.getResultCode().equals("200")) {
                    ToastUtils.showToastText("添加课程成功");
                    activity.isPendingReload = true;
                    activity.addView.setVisibility(View.GONE);
                    activity.mContentVp.setPadding(0, 0, 0, 0);
                    if (activity.isDownloadable == 2) {
                        activity.isDownloadable = 1;
                    }
                } else {
                    ToastUtils.showToastText(studyBean.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught; after it, execution still reaches hideLoading.
            ToastUtils.showToastResIdOnly(R.string.json_error);
        }
        activity.hideLoading();
    }

    @Override
    public void onError(String msg, int errorCode) {
        ToastUtils.showToastText(msg);
        activity.hideLoading();
    }
}
