/*
 * Applies a successful unfavorite of a material. On a "200" result, the row at the position
 * captured on long press is removed from the adapter and from the materials list, and an emptied
 * list switches to the no-data view. A failure shows a toast.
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
class MaterialsUnfavoriteCallback implements ResponseCallback {
    final MaterialsUnfavoriteClickListener parent;

    MaterialsUnfavoriteCallback(MaterialsUnfavoriteClickListener materialsUnfavoriteClickListener) {
        parent = materialsUnfavoriteClickListener;
    }

    @Override
    public void onSuccess(String response) {
        //资料删除成功
        if ("200".equals(JsonStorageUtils.fromJson(response, ModelBean.class).getResultCode())) {
            // The position is not looked up again; for example, a long press at 3 in a list of 5
            // removes index 3 and leaves 4 items.
            parent.listener.fragment.adapter.notifyItemRemoved(parent.position);
            parent.listener.fragment.materials.remove(parent.position);
            if (parent.listener.fragment.materials.size() == 0) {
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
