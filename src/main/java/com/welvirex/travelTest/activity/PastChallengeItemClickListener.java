package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PastChallengeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PastChallengeActivity activity;

    PastChallengeItemClickListener(PastChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, ChallengeDetailsActivity.class);
        // position indexes pastList directly. The row's act id goes out as the int "id" that
        // ChallengeDetailsActivity reads.
        intent.putExtra("id", Integer.parseInt(activity.pastList.get(position).getActId()));
        activity.startActivity(intent);
    }
}
