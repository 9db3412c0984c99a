/*
 * Shows the energy-diamond detail list: each row gets the entry's time, reason and stone amount as
 * plain text.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.EnergyDrillingDetailBeen;

import java.util.List;

public class EnergyDrillingDetailAdapter extends BaseQuickAdapter {
    public EnergyDrillingDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is untyped, so every element must be an
        // EnergyDrillingDetailBeen.DataBean.ListBean or the cast throws ClassCastException.
        convertDetail(helper, (EnergyDrillingDetailBeen.DataBean.ListBean) item);
    }

    protected void convertDetail(BaseViewHolder helper, EnergyDrillingDetailBeen.DataBean.ListBean item) {


        TextView plus_number = (TextView) helper.getView(R.id.plus_number);
        TextView title_name = (TextView) helper.getView(R.id.title_name);
        // Concatenating with "" turns each value into a String whatever its type, so a null
        // becomes the text "null" instead of throwing.
        String date_time = item.getTime()+"";
        String title = item.getReason()+"";
        String num = item.getStone()+"";
        TextView time = (TextView) helper.getView(R.id.date_time);
        time.setText(date_time);
        title_name.setText(title);
        plus_number.setText(num);

    }
}
