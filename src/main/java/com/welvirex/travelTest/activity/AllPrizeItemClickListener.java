/*
 * Opens the testimonial screen for a tapped prize row, passing that prize's id as a string extra
 * named "id".
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AllPrizeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AllPrizeActivity activity;
    AllPrizeItemClickListener(AllPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, TestimonialActivity.class);
        // The adapter position is used directly as an index into activity.prizes, so that list
        // must stay in the same order as the adapter's rows.
        intent.putExtra("id", "" + activity.prizes.get(position).getId());
        activity.startActivity(intent);
    }
}
