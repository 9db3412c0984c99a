/*
 * Binds each HasBean of the item bank list to a row. The name goes into the row's text view, and
 * the row's image view is registered as a child click target, so taps on it reach the item-child
 * click listener the caller sets on this adapter.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.ItemBankBean;

import java.util.List;

public class AddedRecyclerViewAdapter extends BaseQuickAdapter<ItemBankBean.DataBean.HasBean, BaseViewHolder> {
    public AddedRecyclerViewAdapter(int layoutResId, @Nullable List<ItemBankBean.DataBean.HasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ItemBankBean.DataBean.HasBean hasBean) {
        bindItem(baseViewHolder, hasBean);
    }

    protected void bindItem(BaseViewHolder holder, ItemBankBean.DataBean.HasBean item) {
        holder.setText(R.id.mAdded_item_Text, item.getName());
        holder.addOnClickListener(R.id.mAdded_item_img);
    }
}
