/*
 * BaseQuickAdapter that lists VideoSharpness options and shows each one's name and size text.
 * convert casts every item, so the data list must hold VideoSharpness objects only.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.VideoSharpness;

import java.util.List;

public class VideoItemsSelectAdapter extends BaseQuickAdapter{
    private int index;



    public VideoItemsSelectAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindSharpness(helper, (VideoSharpness)item);
    }


    protected void bindSharpness(BaseViewHolder helper,VideoSharpness sharpness){
        final TextView nameView = helper.getView(R.id.name);
        final TextView sizevView = helper.getView(R.id.size);
        nameView.setText(sharpness.getName());
        sizevView.setText(sharpness.getSizeName());

        // Each bind sets a new TextColorTouchListener holding this row's two text views, replacing
        // the one left from the holder's previous item.
        helper.itemView.setOnTouchListener(new TextColorTouchListener(this, sizevView, nameView));


    }
}
