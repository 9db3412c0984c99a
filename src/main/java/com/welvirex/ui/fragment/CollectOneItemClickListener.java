/*
 * A row tap requests the tapped favorite's micro-course detail with request code 2, the code
 * CollectOneHandler sends to openDetails.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CollectOneItemClickListener implements AdapterView.OnItemClickListener {
    final CollectOneFragment fragment;

    CollectOneItemClickListener(CollectOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions at or past the list size are ignored, so get never goes out of range.
        if (position >= fragment.items.size()) return;

        fragment.requestList("app/microCourse/getMicroCourse", fragment.items.get(position).getId(), 2);
    }
}
