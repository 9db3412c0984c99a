/*
 * Applies a successful unfavorite of a notice. The notice is captured from noticeList when the
 * callback is built. On a "200" result its current index is looked up again, so the row removed is
 * the same notice even if the list shifted meanwhile. An emptied list shows the no-data view.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import com.welvirex.R;
import com.welvirex.bean.ModelBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

/**
 * 取消收藏回调
 */
class NoticeUnfavoriteCallback implements ResponseCallback {
    final NoticeUnfavoriteClickListener parent;
    /**
     * Set in the constructor, before the request is posted, from the position chosen on long
     * press.
     */
    private final Object notice;

    NoticeUnfavoriteCallback(NoticeUnfavoriteClickListener noticeUnfavoriteClickListener) {
        parent = noticeUnfavoriteClickListener;
        notice = parent.listener.fragment.noticeList.get(parent.position);
    }

    @Override
    public void onSuccess(String response) {
        //收藏删除成功
        if ("200".equals(JsonStorageUtils.fromJson(response, ModelBean.class).getResultCode())) {
            // Nothing changes locally unless resultCode is "200"; the notice's current position is
            // then notified and removed from noticeList.
            int index = parent.listener.fragment.noticeList.indexOf(notice);
            // If the notice is already gone, nothing is removed. Example: a notice captured at
            // index 4, with an earlier row removed meanwhile, gives 3 from indexOf, and row 3 is
            // removed.
            if (index < 0) {
                return;
            }
            parent.listener.fragment.adapter.notifyItemRemoved(index);
            parent.listener.fragment.noticeList.remove(index);
            //列表无数据时显示无数据视图
            if (parent.listener.fragment.noticeList.size() == 0) {
                parent.listener.fragment.recyclerView.setVisibility(View.GONE);
                parent.listener.fragment.nodataView.setVisibility(View.VISIBLE);
                parent.listener.fragment.tvNodata.setText("没有数据");
                parent.listener.fragment.ivNodata.setImageResource(R.mipmap.car_carry_nodata);
                parent.listener.fragment.mNoNetLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String response, int code) {
        ToastUtils.showToastMessage(parent.listener.fragment.getContext(), "收藏删除失败");
    }
}
