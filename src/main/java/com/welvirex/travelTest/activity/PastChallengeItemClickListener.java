package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.data.bean.PastChallengeBean;

class PastChallengeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PastChallengeActivity activity;

    PastChallengeItemClickListener(PastChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, ChallengeDetailsActivity.class);
        // position indexes pastList directly, and each entry must be a ListBean for the cast. The
        // row's act id goes out as the int "id" that ChallengeDetailsActivity reads.
        intent.putExtra("id", Integer.parseInt(((PastChallengeBean.DataBean.ListBean) activity.pastList.get(position)).getActId()));
        activity.startActivity(intent);
    }
}
