/*
 * Opens a tapped favorites row: its id and url go onto the fragment, and its detail is requested
 * with message code 2.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CollectTwoItemClickListener implements AdapterView.OnItemClickListener {

    final CollectTwoFragment fragment;

    CollectTwoItemClickListener(CollectTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击收藏列表项
        if (position >= fragment.items.size()) return;
        // Positions past the end of items were already rejected, so the lookups here are in range.
        fragment.entityId = fragment.items.get(position).getId();
        // Code 2 matches the case in CollectTwoHandler that calls openDetails.
        fragment.requestUrl("app/materials/getMaterials", fragment.items.get(position).getId(), 2);
        fragment.contentText = fragment.items.get(position).getUrl();
    }
}
