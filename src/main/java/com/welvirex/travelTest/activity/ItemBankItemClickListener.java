/*
 * Moves a tapped bank from the not-added list to the end of the added list, records the index it
 * had, and refreshes both adapters, the save button and the empty hint. The delete listener uses
 * the recorded index to put the bank back.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.ItemBankBean;

/**
 * 未添加题库添加点击事件
 */
class ItemBankItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ItemBankActivity activity;

    ItemBankItemClickListener(ItemBankActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemBankBean.DataBean.NoneBean noneBean = activity.notAddedList.get(position);
        activity.notAddedList.remove(noneBean);
        activity.addedList.add(new ItemBankBean.DataBean.HasBean(noneBean.getId(), noneBean.getName()));
        // Stores the bank's old index under its id as a string so a later delete can put it back
        // there. The value is overwritten each time the bank is added.
        activity.sharePreferenceUtil.putInt(noneBean.getId() + "", position);
        activity.addedAdapter.notifyDataSetChanged();
        activity.notAddedAdapter.notifyDataSetChanged();
        // After an add the added list holds at least one bank, so this takes the enabled branch
        // and the hint is hidden.
        if (activity.addedList.size() > 0) {
            activity.mAddedBtn.setBackgroundResource(R.color.added_color);
            activity.mAddedBtn.setEnabled(true);
        } else {
            activity.mAddedBtn.setEnabled(false);
            activity.mAddedBtn.setBackgroundResource(R.color.notAdded_color);
        }
        if (activity.addedList.size() == 0) {
            activity.mItemText.setVisibility(View.VISIBLE);
        } else {
            activity.mItemText.setVisibility(View.GONE);
        }

    }
}
