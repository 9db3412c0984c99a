/*
 * Opens OtherDetailsActivity for a tapped row, passing entityType 3 and the id of the item at that
 * position in dataList. Long presses do nothing.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.adapter.MicroAdapter;
import com.welvirex.ui.activity.OtherDetailsActivity;

class MicroThreeItemClickListener implements MicroAdapter.MicroClickListener {
    final MicroThreeFragment fragment;

    MicroThreeItemClickListener(MicroThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.getActivity(), OtherDetailsActivity.class);
        intent.putExtra("entityType", 3);
        // position must index dataList, so the adapter must show that same list in the same order.
        intent.putExtra("entityId", fragment.dataList.get(position).getId());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
