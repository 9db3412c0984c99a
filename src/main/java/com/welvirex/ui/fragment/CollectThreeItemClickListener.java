/*
 * Opens a tapped favorites row: it stores the row's id and url on the fragment and requests the
 * detail with message code 3.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CollectThreeItemClickListener implements AdapterView.OnItemClickListener {

    final CollectThreeFragment fragment;

    CollectThreeItemClickListener(CollectThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击收藏列表项
        if (position >= fragment.items.size()) return;
        // Rows past the end of items were already rejected, so the get calls here are in range.
        fragment.entityId = fragment.items.get(position).getId();
        // Code 3 is the case CollectThreeHandler routes to openDetails.
        fragment.requestList("app/notice/getNotice", fragment.entityId, 3);
        fragment.bean = fragment.items.get(position).getUrl();
    }
}
