/*
 * Handles a tap on a DryRelaTestFragment row. It first clears the long-click flag on every item
 * and refreshes the adapter, then opens DryRunAnswerActivity for the tapped item, marked as coming
 * from this list.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;

import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;

class DryRelaItemTapListener implements DryRelaTestListAdapter.ClickListener {
    final DryRelaTestFragment fragment;

    DryRelaItemTapListener(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onItemClick(int position) {
        // The reset runs only when items is non-null and not empty. The adapter is refreshed only
        // if one is present.
        if (!(this.fragment.items == null || this.fragment.items.size() <= 0 || this.fragment.items == null || this.fragment.items.size() <= 0)) {
            for (int i = 0; i < this.fragment.items.size(); i++) {
                this.fragment.items.get(i).setLongClick(false);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
        Intent intent = new Intent(this.fragment.context, DryRunAnswerActivity.class);
        // The position indexes the fragment's items list, and that item's eid becomes the answer
        // screen's dry_rela_id extra.
        intent.putExtra("dry_rela_id", this.fragment.items.get(position).getEid());
        intent.putExtra("isFromDryRela", true);
        this.fragment.context.startActivity(intent);
    }
}
