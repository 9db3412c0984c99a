/*
 * Binds each DownOkFirstBeen item into a row by writing its name into the row's name TextView.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.DownOkFirstBeen;

import java.util.List;

public class DowmLoadItemAdapter extends BaseQuickAdapter<DownOkFirstBeen, BaseViewHolder> {

    /**
     * This field is reassigned on every bind, so it holds the name view of whichever row was bound
     * most recently, not a fixed row.
     */
    private TextView nameView;

    public DowmLoadItemAdapter(int layoutResId, @Nullable List<DownOkFirstBeen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownOkFirstBeen item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, DownOkFirstBeen downOkFirstBeen){
        nameView = helper.getView(R.id.name);
        nameView.setText(downOkFirstBeen.getName());
    }

}
