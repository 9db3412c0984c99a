/*
 * Handles the cheats page response. Both outcomes end the refresh and load-more animations, and
 * errors are shown as a toast. A non-empty successful body is parsed with the fragment's Gson into
 * MiJiBean.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.MiJiBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class CheatsDataCallback implements ResponseCallback {
  final CheatsFragment fragment;

  CheatsDataCallback(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String errorMessageParam, int errorCodeParam) {
    this.fragment.refreshLayout.finishRefresh();
    this.fragment.refreshLayout.finishLoadMore();
    ToastUtils.showToastMessage(this.fragment.context,errorMessageParam);
  }

  @Override
  public void onSuccess(String dataParam) {
    // Both indicators stop before parsing, so they also stop when the body is empty, the result
    // code is not "200" or the JSON is invalid.
    this.fragment.refreshLayout.finishRefresh();
    this.fragment.refreshLayout.finishLoadMore();
    if (!TextUtils.isEmpty(dataParam)) {
      try {
        MiJiBean bean = this.fragment.gson.fromJson(dataParam,MiJiBean.class);
        MiJiBean.DataBean data = bean.getData();
        // Only a "200" result code changes the lists; any other code leaves the previous content
        // on screen.
        if (bean.getResultCode().equals("200")) {
          // All four lists are cleared and then refilled, so each response replaces the content
          // rather than appending to it. Each adapter is notified only after every list is
          // refilled.
          this.fragment.materials.clear();
          this.fragment.microCourses.clear();
          this.fragment.notices.clear();
          this.fragment.news.clear();
          List<MiJiBean.DataBean.MaterialsBean> materials = data.getMaterials();
          List<MiJiBean.DataBean.MicroCourseBean> microCourse = data.getMicroCourse();
          List<MiJiBean.DataBean.MaterialsBean> news = data.getNews();
          List<MiJiBean.DataBean.MaterialsBean> notices = data.getNotices();
          this.fragment.materials.addAll(materials);
          this.fragment.microCourses.addAll(microCourse);
          this.fragment.news.addAll(news);
          this.fragment.notices.addAll(notices);
          this.fragment.microCourseAdapter.notifyDataSetChanged();
          this.fragment.materialAdapter.notifyDataSetChanged();
          this.fragment.noticeAdapter.notifyDataSetChanged();
          this.fragment.newsAdapter.notifyDataSetChanged();
        }
      } catch (JsonSyntaxException e) {
        // A malformed body shows the json_error string, and the lists keep their old content.
        ToastUtils.showToastResId(this.fragment.context, R.string.json_error);
      }
    }
  }
}
