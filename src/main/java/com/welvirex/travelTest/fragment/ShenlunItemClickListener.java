/*
 * Opens ShenlunActivity for the tapped exam-list item. Positions 0 to 4 first log a separate
 * analytics event each, and later positions log none. The item's type (1 to 5) and name are passed
 * as the "type" and "title" extras.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.constants.EventKeys;
import com.welvirex.travelTest.activity.ShenlunActivity;
import com.umeng.analytics.MobclickAgent;

class ShenlunItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ShenlunFragment fragment;

    ShenlunItemClickListener(ShenlunFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (position == 0) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.SHENLUN_BRUSH);
        } else if (position == 1) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.SHENLUN_BRUSH_TWO);
        } else if (position == 2) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.SHENLUN_BRUSH_THREE);
        } else if (position == 3) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.SHENLUN_BRUSH_FOUR);
        } else if (position == 4) {
            MobclickAgent.onEvent(this.fragment.getActivity(), EventKeys.SHENLUN_BRUSH_FIVE);
        }
        // The intent is stored on the fragment's intent field and not in a local variable, so it
        // replaces whatever that field held before.
        this.fragment.intent = new Intent(this.fragment.context, ShenlunActivity.class);

        // position indexes fragment.examList, so the adapter must show that list in the same
        // order. A type outside 1 to 5 adds no "type" extra, so the receiver gets whatever default
        // it uses.
        if (this.fragment.examList.get(position).getType() == 1) {
            this.fragment.intent.putExtra("type", 1);
        } else if (this.fragment.examList.get(position).getType() == 2) {
            this.fragment.intent.putExtra("type", 2);
        } else if (this.fragment.examList.get(position).getType() == 3) {
            this.fragment.intent.putExtra("type", 3);
        } else if (this.fragment.examList.get(position).getType() == 4) {
            this.fragment.intent.putExtra("type", 4);
        } else if (this.fragment.examList.get(position).getType() == 5) {
            this.fragment.intent.putExtra("type", 5);
        }
        this.fragment.intent.putExtra("title", this.fragment.examList.get(position).getName());
        this.fragment.context.startActivity(this.fragment.intent);
    }

}
