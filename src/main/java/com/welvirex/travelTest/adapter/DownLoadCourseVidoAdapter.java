/*
 * Binds the videos of one downloaded course into rows showing the title, the watched text, the
 * size, a definition label and a selection marker. The definition label is mapped from the item's
 * enum. The marker's visibility and checked image follow isVisual and isPressed, and taps on the
 * marker go to the adapter's child click listener.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;

import java.util.List;

public class DownLoadCourseVidoAdapter extends BaseQuickAdapter<DownLoadCourseItemsBeen, BaseViewHolder> {

    private Context context;

    public DownLoadCourseVidoAdapter(int layoutResId, @Nullable List<DownLoadCourseItemsBeen> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadCourseItemsBeen item) {
        bindVideo(helper, item);
    }

    protected void bindVideo(BaseViewHolder helper, DownLoadCourseItemsBeen downLoadCourseItemsBeen){
        TextView titleView = helper.getView(R.id.title);
        TextView sizeView =  helper.getView(R.id.size);
        TextView haveSeeView = helper.getView(R.id.have_see);
        titleView.setText(downLoadCourseItemsBeen.getTitle());//课程
        haveSeeView.setText(downLoadCourseItemsBeen.getHaveSee());//已经观看
        sizeView.setText(downLoadCourseItemsBeen.getSize());//大小
        ImageView select_image = helper.getView(R.id.select_image);
        helper.addOnClickListener(R.id.select_image);
        TextView screamView = helper.getView(R.id.screamSize);

        // A null definition shows the same label as _720P. SHD, HD and _720P each map to their own
        // label, and any other value leaves the text from the previous bind.
        if (downLoadCourseItemsBeen.getVideoDefinition() == null) {
            screamView.setText("超清");
        } else {
            switch (downLoadCourseItemsBeen.getVideoDefinition()) {
                case SHD:
                    screamView.setText("高清");
                    break;
                case HD:
                    screamView.setText("标清");
                    break;
                case _720P:
                    screamView.setText("超清");
                    break;
            }
        }
        // Both flags are applied in each branch so that a recycled row never keeps the marker
        // state of the item it showed before.
        if (downLoadCourseItemsBeen.isVisual()) {
            select_image.setVisibility(View.VISIBLE);
        }else {
            select_image.setVisibility(View.GONE);
        }
        if (downLoadCourseItemsBeen.isPressed()) {
            select_image.setImageResource(R.drawable.adrees_xuanzhong);
        }else{
            select_image.setImageResource(R.drawable.moren);
        }

    }

}
