/*
 * On a row tap, requests the tapped favorite's news detail with request code 4 and records its id
 * and url on the fragment.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CollectFourItemClickListener implements AdapterView.OnItemClickListener {
    final CollectFourFragment fragment;

    CollectFourItemClickListener(CollectFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions at or past the list size are ignored, so get never goes out of range.
        if (position >= fragment.items.size()) return;

        fragment.entityId = fragment.items.get(position).getId();
        fragment.requestList("app/news/getNews", fragment.items.get(position).getId(), 4);

        // entityId and bean keep the tapped item's id and url on the fragment for later use.
        fragment.bean = fragment.items.get(position).getUrl();
    }
}
