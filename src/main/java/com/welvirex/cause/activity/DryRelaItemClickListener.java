/*
 * Opens RealQuestionActivity for the question tapped in the AllRealQuestionActivity list, reading
 * its id from the activity's questionList at the tapped position.
 */
package com.welvirex.cause.activity;

import android.content.Intent;

import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;
import com.welvirex.travelTest.been.DryRelaTestInfo;

// 试题列表点击跳转到试题详情页面
class DryRelaItemClickListener implements DryRelaTestListAdapter.ClickListener {
    final AllRealQuestionActivity activity;

    DryRelaItemClickListener(AllRealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(activity, RealQuestionActivity.class);
        // position must be a valid index into questionList.
        intent.putExtra("dry_rela_id", activity.questionList.get(position).getEid());
        // Set to true on every tap from this list, marking the launch source for the opened
        // screen.
        intent.putExtra("isFromDryRela", true);
        activity.startActivity(intent);

    }
}
