/*
 * Opens CauseRandomActivity for a tapped category row. Before that it logs one analytics event for
 * each of the first six positions.
 */
package com.welvirex.theacher.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.EventKeys;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.umeng.analytics.MobclickAgent;

class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ComprehensiveFragment fragment;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 0 to 5 each have their own event key. Position 6 and beyond log nothing but
        // still open the screen.
        if (position == 0) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.SPECIAL_EXERCISE_FIRST);
        } else if (position == 1) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.SPECIAL_EXERCISE_SECOND);
        } else if (position == 2) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.SPECIAL_EXERCISE_THIRD);
        } else if (position == 3) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.SPECIAL_EXERCISE_FOURTH);
        } else if (position == 4) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.SPECIAL_EXERCISE_FIFTH);
        } else if (position == 5) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.SPECIAL_EXERCISE_SIXTH);
        }
        Intent i = new Intent(fragment.getActivity(), CauseRandomActivity.class);
        // The category id comes from the fragment's categoryList at the same position, so that
        // list must match the adapter's rows or the wrong category opens.
        i.putExtra("catoryId", fragment.categoryList.get(position).getId());
        // ruleId is the fragment's current currentRuleId, and type is always sent as 1 from this
        // listener.
        i.putExtra("ruleId", fragment.currentRuleId);
        i.putExtra("type",1);
        fragment.getContext().startActivity(i);
    }

    CategoryItemClickListener(ComprehensiveFragment fragment) {
        this.fragment = fragment;
    }
}
