/*
 * Handles taps on CollectionTwoFragment's materials list. A click opens OtherDetailsActivity for
 * the material with entity type 2. A long click shows a confirm dialog whose buttons feed a
 * MaterialsUnfavoriteClickListener bound to that position.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.adapter.CollectionAdapter;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.ui.activity.OtherDetailsActivity;
import com.welvirex.utils.Dialogs;

/**
 * 资料项点击监听器
 */
class MaterialsCollectListener implements CollectionAdapter.ItemClickListener {
    final CollectionTwoFragment fragment;

    MaterialsCollectListener(CollectionTwoFragment twoFragment) {
        fragment = twoFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the fragment's materials list directly.
        MyCollectModel.DataBean.MaterialsBean materialsBean = fragment.materials.get(position);
        Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
        intent.putExtra("entityType", 2);
        intent.putExtra("entityId", materialsBean.getId());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The position is captured now and used later by the removal request and its callback.
        Dialogs.showTwoButtonDialog(fragment.getContext(), "确认删除该收藏？", "取消", "确认", new MaterialsUnfavoriteClickListener(this, position)).show();
    }
}
