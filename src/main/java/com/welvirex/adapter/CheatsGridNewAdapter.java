/*
 * Binds micro-course entries into grid cells. BaseQuickAdapter calls convert for each item, and
 * convert forwards to bindItem, which fills four text views and loads the cover picture through
 * Glide with rounded corners. Every image request uses the context stored by the constructor.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.MiJiBean;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.List;

/**
 * 秘籍秘籍点击选择
 */
public class CheatsGridNewAdapter extends BaseQuickAdapter<MiJiBean.DataBean.MicroCourseBean,
    BaseViewHolder> {
    private Context context;

    public CheatsGridNewAdapter(int layoutResId, @Nullable List<MiJiBean.DataBean.MicroCourseBean>
        data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiJiBean.DataBean.MicroCourseBean item) {
        bindItem(helper, item);

    }

    protected void bindItem(BaseViewHolder helper, MiJiBean.DataBean.MicroCourseBean b) {
        // The text views are filled straight from the bean getters, in the order creation date,
        // name, likes and views.
        helper.setText(R.id.item_micro_tv1, b.getCreatedate());
        helper.setText(R.id.item_micro_tv2, b.getName());
        helper.setText(R.id.item_micro_tv3, b.getLikes());
        helper.setText(R.id.item_micro_tv4, b.getViews());
        ImageView headView = helper.getView(R.id.item_micro_iv1);
        // The 8 dp corner radius is converted to device pixels before the transformation is built.
        // One placeholder covers both loading and a failed load. SOURCE caches the downloaded
        // original rather than the transformed result. ImageScaleListener receives this adapter
        // and the target view.
        Glide.with(context).load(b.getPic())
            .transform(new BitmapTransformation[] { new RoundedCornerTransformation(context, DensityUtils
                .dp2px(context, 8.0F)) })
            .placeholder(R.drawable.glfz_placeholder)//展位图
            .error(R.drawable.glfz_placeholder)//出错图
            .diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new ImageScaleListener(this, headView)).into(headView);
    }
}
