/*
 * Handles taps on CollectionThreeFragment's notice list. A click opens OtherDetailsActivity with
 * entity type 3 and the notice id. A long click shows a confirm dialog wired to a
 * NoticeUnfavoriteClickListener for that position.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.adapter.CollectionAdapter;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.ui.activity.OtherDetailsActivity;
import com.welvirex.utils.Dialogs;

/**
 * 通知项点击监听器
 */
class NoticeCollectListener implements CollectionAdapter.ItemClickListener {
    final CollectionThreeFragment fragment;

    NoticeCollectListener(CollectionThreeFragment threeFragment) {
        fragment = threeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is taken as an index into noticeList.
        MyCollectModel.DataBean.NoticeBean noticBean = fragment.noticeList.get(position);
        Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
        intent.putExtra("entityType", 3);
        intent.putExtra("entityId",noticBean.getId());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Type 3 here matches the type sent in the unfavorite request.
        Dialogs.showTwoButtonDialog(fragment.getContext(), "确认删除该收藏？", "取消", "确认", new NoticeUnfavoriteClickListener(this, position)).show();

    }
}
