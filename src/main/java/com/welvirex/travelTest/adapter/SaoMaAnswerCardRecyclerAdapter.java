package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows show the given layout as inflated. bindCard writes nothing into it, so the item string does
 * not appear.
 */
public class SaoMaAnswerCardRecyclerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SaoMaAnswerCardRecyclerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindCard(helper,item);
    }

    protected void bindCard(BaseViewHolder helper, String item) {
    }
}
