/*
 * Starts a random self-test for the tapped category. It logs an analytics event, saves the rule id
 * to preferences, and opens RandomSelfTestActivity with the category id, the rule id and type 1.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.constants.EventKeys;
import com.welvirex.travelTest.activity.RandomSelfTestActivity;
import com.umeng.analytics.MobclickAgent;

class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TravelDataFragment fragment;

    CategoryItemClickListener(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MobclickAgent.onEvent(fragment.getActivity(), EventKeys.XINGCE_RANDOM_DATA);
        // The rule id comes from the fragment's "id" argument and is 0 when that argument is
        // absent.
        int ruleId = fragment.getArguments().getInt("id", 0);
        // The preferences helper is created on the first tap and kept on the fragment, so later
        // taps reuse it.
        if (fragment.sharePreference == null) {
            fragment.sharePreference = new SharePreferenceUtil(fragment.getContext());
        }
        fragment.sharePreference.putInt("ruleId", ruleId);
        Intent intent = new Intent(fragment.getActivity(), RandomSelfTestActivity.class);
        intent.putExtra("catoryId", fragment.categories.get(position).getId());
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("type", 1);
        fragment.getContext().startActivity(intent);
    }
}
