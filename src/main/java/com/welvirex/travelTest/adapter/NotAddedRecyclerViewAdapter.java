/*
 * Shows each ItemBankBean NoneBean entry's name in the row's mNot_added_item_Text view. convert
 * casts every list element to NoneBean, so the list must hold only that type.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.ItemBankBean;

import java.util.List;

public class NotAddedRecyclerViewAdapter extends BaseQuickAdapter {

    public NotAddedRecyclerViewAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindItem(helper, (ItemBankBean.DataBean.NoneBean) o);
    }

    protected void bindItem(BaseViewHolder helper, ItemBankBean.DataBean.NoneBean listBean) {
        helper.setText(R.id.mNot_added_item_Text, listBean.getName());
    }


}
