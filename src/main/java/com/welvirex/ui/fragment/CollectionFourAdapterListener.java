/*
 * Handles taps on news favorites in a CollectionAdapter. A click opens OtherDetailsActivity for
 * the news item. A long press asks for confirmation before deleting it.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.adapter.CollectionAdapter;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.ui.activity.OtherDetailsActivity;
import com.welvirex.utils.Dialogs;

class CollectionFourAdapterListener implements CollectionAdapter.ItemClickListener {

    final CollectionFourFragment fragment;

    CollectionFourAdapterListener(CollectionFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes newsList directly, so the adapter must show newsList in the same order.
        MyCollectModel.DataBean.NewsBean bean = fragment.newsList.get(position);
        Intent intent = new Intent(fragment.getActivity(),
                OtherDetailsActivity.class);
        // entityType 4 is the same type this tab sends when it deletes a favorite.
        intent.putExtra("entityType", 4);
        intent.putExtra("entityId", bean.getId());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The dialog listener keeps this listener and the position; it uses them to find the
        // fragment and the row to remove.
        Dialogs.showTwoButtonDialog(fragment.getContext(), "确认删除该收藏？", "取消", "确认",
                new CollectionFourDeleteDialogListener(this, position)).show();
    }
}
