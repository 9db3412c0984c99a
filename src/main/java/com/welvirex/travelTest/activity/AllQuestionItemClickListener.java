/*
 * Opens DryRunAnswerActivity for the tapped entry of AllQuestionActivity's items, passing that
 * entry's eid as dry_rela_id together with isFromDryRela set to true.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;

class AllQuestionItemClickListener implements DryRelaTestListAdapter.ClickListener {

    final AllQuestionActivity activity;
    AllQuestionItemClickListener(AllQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, DryRunAnswerActivity.class);
        intent.putExtra("dry_rela_id", activity.items.get(position).getEid());
        intent.putExtra("isFromDryRela", true);
        activity.startActivity(intent);
    }
}
