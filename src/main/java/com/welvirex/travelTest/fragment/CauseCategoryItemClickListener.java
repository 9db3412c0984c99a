/*
 * Logs a Umeng analytics event for the tapped cause category, then opens CauseRandomActivity with
 * that category's id, the fragment's currentRuleId and type 1.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.cause.activity.CauseRandomActivity;
import com.welvirex.constants.EventKeys;
import com.umeng.analytics.MobclickAgent;

class CauseCategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener{

	final CauseFragment fragment;

	CauseCategoryItemClickListener(CauseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Event keys are tied to positions 0 to 5, so the category order must match them; a
		// position above 5 logs nothing but still opens the activity.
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
		// position must be a valid index in fragment.categories.
		intent.putExtra("catoryId", fragment.categories.get(position).getId());
		intent.putExtra("ruleId", fragment.currentRuleId);
		intent.putExtra("type", 1);
		fragment.getContext().startActivity(intent);
	}
}
