/*
 * Opens CauseRandomActivity for a tapped category row, first logging an analytics event for rows 0
 * to 5. The intent carries the category's id, the fragment's current rule id and a fixed type of
 * 1.
 */
package com.welvirex.theacher.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.EventKeys;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.umeng.analytics.MobclickAgent;

class KnowledgeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final KnowledgeFragment fragment;

    KnowledgeItemClickListener(KnowledgeFragment knowledgeFragment) {
        this.fragment = knowledgeFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows 0 to 5 each log their own event key; a row at position 6 or later logs nothing but
        // still opens the activity.
        if (position == 0) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.CAUSE_LEGAL);
        } else if (position == 1) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.CAUSE_HUMANITIES);
        } else if (position == 2) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.CAUSE_OFFICIAL);
        } else if (position == 3) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.CAUSE_MANAGEMENT);
        } else if (position == 4) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.CAUSE_ECONOMIC);
        } else if (position == 5) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.CAUSE_POLITICAL);
        }
        Intent intent = new Intent(this.fragment.getActivity(), CauseRandomActivity.class);
        // position indexes fragment.catories, so the adapter's rows must follow that list's order.
        intent.putExtra("catoryId", this.fragment.catories.get(position).getId());
        intent.putExtra("ruleId", fragment.currentRuleId);
        intent.putExtra("type", 1);
        this.fragment.getContext().startActivity(intent);
    }
}
