/*
 * Handles a tap on a row of the real-question list. The long-click flag on every row in the
 * fragment's dataList is reset and the adapter redrawn. RealQuestionActivity then opens with the
 * tapped row's eid as "dry_rela_id" and "isFromDryRela" set to true.
 */
package com.welvirex.cause.fragment;

import android.content.Intent;

import com.welvirex.cause.activity.RealQuestionActivity;
import com.welvirex.travelTest.adapter.DryRelaTestListAdapter;
import com.welvirex.travelTest.been.DryRelaTestInfo;

class RealQuestionItemClickListener implements DryRelaTestListAdapter.ClickListener {
    final RealQuestionFragment fragment;

    RealQuestionItemClickListener(RealQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Resetting the flags clears any long-click state left on rows before the new screen
        // opens.
        if (fragment.dataList != null && fragment.dataList.size() > 0) {
            for (int i = 0; i < fragment.dataList.size(); i++) {
                fragment.dataList.get(i).setLongClick(false);
            }
            if (fragment.listAdapter != null) {
                fragment.listAdapter.notifyDataSetChanged();
            }
        }
        Intent intent = new Intent(fragment.context, RealQuestionActivity.class);
        intent.putExtra("dry_rela_id", fragment.dataList.get(position).getEid());
        intent.putExtra("isFromDryRela", true);
        fragment.context.startActivity(intent);
    }
}
