/*
 * Opens CauseRandomActivity for the tapped category after logging an analytics event chosen by
 * position. Positions 0 to 5 each log a fixed event key; any other position logs nothing but still
 * opens the activity. The intent carries the category's id, taken from the fragment's categories
 * list, under "catoryId", and a type of 1.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.EventKeys;
import com.umeng.analytics.MobclickAgent;

class JobCategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final JobFragment fragment;

    JobCategoryItemClickListener(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Event keys are tied to positions, not to category ids, so reordering the categories
        // changes which event each one logs.
        if (position == 0) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.CAUSE_LEGAL);
        } else if (position == 1) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.CAUSE_HUMANITIES);
        } else if (position == 2) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.CAUSE_OFFICIAL);
        } else if (position == 3) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.CAUSE_MANAGEMENT);
        } else if (position == 4) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.CAUSE_ECONOMIC);
        } else if (position == 5) {
            MobclickAgent.onEvent(fragment.getActivity(), EventKeys.CAUSE_POLITICAL);
        }

        Intent intent = new Intent(fragment.getActivity(), CauseRandomActivity.class);
        // The adapter position indexes the fragment's categories list directly, so the two must
        // list items in the same order.
        intent.putExtra("catoryId", fragment.categories.get(position).getId());
        intent.putExtra("type", 1);
        fragment.getContext().startActivity(intent);
    }
}
