/*
 * Moves a bank from the added list back to the not-added list when its delete icon is tapped, then
 * refreshes both adapters, the save button and the empty hint. It puts the bank back at the index
 * that ItemBankItemClickListener stored under the bank's id when the bank was added, so a removed
 * bank returns near its old place.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.data.bean.ItemBankBean;
import com.welvirex.travelTest.utils.ToastUtil;

/**
 * 已添加题库删除点击事件
 */
class ItemBankItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ItemBankActivity activity;


    ItemBankItemChildClickListener(ItemBankActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the delete icon act; any other child view is ignored.
        if (view.getId() == R.id.mAdded_item_img) {
            ItemBankBean.DataBean.HasBean hasBean = activity.addedList.get(position);
            // Once AppPreferences reports a nonzero bank state, the last added bank cannot be
            // removed. ItemBankSaveCallback sets that state to 1 after a save, so before the first
            // save the list may be emptied.
            if (activity.addedList.size() == 1 && AppPreferences.getItemBankState() != 0) {
                ToastUtil.showShortToast("至少保留一个题库");
                return;
            }
            activity.addedList.remove(hasBean);
            // The key is the bank id as a string. A bank with no stored index falls back to 0 and
            // goes to the top.
            int savedPosition = activity.sharePreferenceUtil.getIntValue(hasBean.getId() + "", 0);
            // Clamps the stored index to the list end, because the list may have shrunk since.
            // With a stored index of 5 and 3 items left, the bank is appended at index 3.
            if (savedPosition > activity.notAddedList.size() - 1) {
                activity.notAddedList.add(activity.notAddedList.size(), new ItemBankBean.DataBean.NoneBean(hasBean.getId(), hasBean.getName()));
            } else {
                activity.notAddedList.add(savedPosition, new ItemBankBean.DataBean.NoneBean(hasBean.getId(), hasBean.getName()));
            }
            activity.addedAdapter.notifyDataSetChanged();
            activity.notAddedAdapter.notifyDataSetChanged();
            // The button is enabled and coloured only while at least one bank remains, and the
            // hint text shows only when none remain.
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

}
