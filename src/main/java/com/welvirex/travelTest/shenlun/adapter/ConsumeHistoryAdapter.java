package com.welvirex.travelTest.shenlun.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.ConsumeHistory;

import java.util.List;

/**
 * Binds consumption-history rows, using the layout and list the caller passes, to show title, time
 * and the use count as a deduction.
 */
public class ConsumeHistoryAdapter extends BaseQuickAdapter<ConsumeHistory.ConsumeItem, BaseViewHolder> {

    public ConsumeHistoryAdapter(int layoutResId, @Nullable List<ConsumeHistory.ConsumeItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeHistory.ConsumeItem item) {
        // The count is shown as negative, so number 3 becomes "-3次".
        helper.setText(R.id.tv_type, item.getTitle())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_consume_number,"-"+item.getNumber()+"次");
    }

}
