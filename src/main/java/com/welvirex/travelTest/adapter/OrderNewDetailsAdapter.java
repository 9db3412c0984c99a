/*
 * Binds each course of an order's details into one list row. The library calls convert for every
 * bound row, and convert hands off to bindCourse, which loads the course icon with Glide and
 * writes the course name into the title.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.OrderNewDetailsBeen;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderNewDetailsAdapter extends BaseQuickAdapter<OrderNewDetailsBeen.DataBean.GoodCoursesBean,BaseViewHolder> {
    /**
     * Context passed to Glide.with in bindCourse. It is taken once in the constructor rather than
     * read from each row's view.
     */
    private Context context;
    public OrderNewDetailsAdapter(int layoutResId, @Nullable List<OrderNewDetailsBeen.DataBean.GoodCoursesBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNewDetailsBeen.DataBean.GoodCoursesBean item) {
        bindCourse(helper,item);
    }

    protected void bindCourse(BaseViewHolder helper, OrderNewDetailsBeen.DataBean.GoodCoursesBean item) {
        RoundedImageView iamge=helper.getView(R.id.image_icon);
        TextView title=helper.getView(R.id.title);
        // Concatenating with "" turns a null icon into the text "null" before it reaches load. The
        // placeholder drawable shows while the image loads and stays if the load fails.
        com.bumptech.glide.Glide.with(context).load(""+item.getIcon()).asBitmap().placeholder(R.drawable.glfz_placeholder).error(R.drawable.glfz_placeholder).into(iamge);
        // The same concatenation shows a null name as the text "null" rather than failing inside
        // setText.
        title.setText(""+item.getName());
    }
}
