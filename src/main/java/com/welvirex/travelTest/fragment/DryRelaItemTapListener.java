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
    public void onItemClick(int i) {
        // Long-press state is cleared on all rows before the answer screen opens.
        if (!(this.fragment.items == null || this.fragment.items.size() <= 0 || this.fragment.items == null || this.fragment.items.size() <= 0)) {
            for (int i2 = 0; i2 < this.fragment.items.size(); i2++) {
                this.fragment.items.get(i2).setLongClick(false);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
        Intent intent = new Intent(this.fragment.context, DryRunAnswerActivity.class);
        // Opens answers for the tapped row's eid and marks the launch as coming from this list.
        intent.putExtra("dry_rela_id", this.fragment.items.get(i).getEid());
        intent.putExtra("isFromDryRela", true);
        this.fragment.context.startActivity(intent);
    }
}
