/*
 * Lists a scanned answer card's question numbers, one string per cell, written as-is into
 * mAnswer_Text.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;

import java.util.List;

/**
 * The question numbers of a scanned card.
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
        helper.setText(R.id.mAnswer_Text, item);
        // In this library's holder the boolean means "visible", so false sets mSign_text to GONE
        // on every cell, recycled ones included.
        helper.setGone(R.id.mSign_text, false);
    }
}
