/*
 * Shows a list of plain strings, one per row. convert passes each string to bindCause, which
 * writes it unchanged as the text of bt_cause.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindCause(helper,item);
    }

    protected void bindCause(BaseViewHolder helper, String item) {
        helper.setText(R.id.bt_cause,item);
    }
}
