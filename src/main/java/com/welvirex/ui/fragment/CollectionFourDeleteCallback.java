/*
 * Completes the deletion of a news favorite. When the server reports "200", the row is removed
 * from the adapter and from newsList. If the list is then empty, the screen switches to its
 * no-data view.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import com.welvirex.R;
import com.welvirex.bean.ModelBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class CollectionFourDeleteCallback implements ResponseCallback {
    final CollectionFourDeleteDialogListener owner;

    CollectionFourDeleteCallback(CollectionFourDeleteDialogListener owner) {
        this.owner = owner;
    }
    @Override
    public void onSuccess(String json) {
        ModelBean responseModel = JsonStorageUtils.fromJson(json, ModelBean.class);
        // Any resultCode other than "200" leaves the list unchanged and shows no message.
        if ("200".equals(responseModel.getResultCode())) {
            // Removes at the position captured when the dialog opened; the adapter is notified
            // before the list itself shrinks.
            owner.owner.fragment.adapter.notifyItemRemoved(owner.position);
            owner.owner.fragment.newsList.remove(owner.position);// 删除集合的数据
            // getView() is checked so the views are touched only while the fragment still has its
            // layout.
            if (owner.owner.fragment.newsList.size() == 0 && owner.owner.fragment.getView() != null) {
                owner.owner.fragment.recyclerView.setVisibility(View.GONE);
                owner.owner.fragment.nodataView.setVisibility(View.VISIBLE);
                owner.owner.fragment.tvNodata.setText("没有数据");
                owner.owner.fragment.ivNodata.setImageResource(R.mipmap.car_carry_nodata);
                owner.owner.fragment.mNoNetLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.showToastMessage(owner.owner.fragment.getContext(), "收藏删除失败");
    }
}
