/*
 * Opens TestimonialActivity for the prize tapped in the list of ChallengeDetailsActivity.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PrizeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ChallengeDetailsActivity activity;

    PrizeItemClickListener(ChallengeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent prizeIntent = new Intent(activity, TestimonialActivity.class);
        // position indexes activity.prizes, which must line up with the adapter rows; appending ""
        // sends the id as a String extra.
        prizeIntent.putExtra("id", activity.prizes.get(position).getId()+"");
        activity.startActivity(prizeIntent);
    }
}
