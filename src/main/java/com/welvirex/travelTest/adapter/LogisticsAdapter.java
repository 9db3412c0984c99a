/*
 * Renders logistics list entries as a rounded-corner picture, a title, a colored shipping-state
 * label mapped from the status code, and a price line that appears only for type 9. The
 * constructor assigns the given context to mContext, which both the Glide load and the dp
 * conversion read.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.travelTest.been.LogisticListBeen;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter {

    public LogisticsAdapter(int layoutResId, @Nullable List<LogisticListBeen.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindItem(helper, (LogisticListBeen.DataBean.ListBean) o);
    }

    protected void bindItem(BaseViewHolder helper, LogisticListBeen.DataBean.ListBean listBean) {
        ImageView imageView = (ImageView) helper.getView(R.id.icon_image);
        TextView title = (TextView) helper.getView(R.id.title);
        TextView state = (TextView) helper.getView(R.id.state);
        TextView price = (TextView) helper.getView(R.id.price);

        helper.setText(R.id.title, "打死你看看到看得开兰奥斯卡的懒得啦啦大胆啊");
        // The corner radius is 10dp converted to pixels, and the placeholder drawable shows while
        // loading and on error. Prefixing "" turns a null pic into the string null instead of
        // passing null to Glide.
        com.bumptech.glide.Glide.with(mContext).load("" + listBean.getPic()).asBitmap().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(mContext, DensityUtils.dip2px(mContext, 10.0F))}).placeholder(R.drawable.glfz_placeholder).error(R.drawable.glfz_placeholder).into(imageView);
        title.setText(listBean.getTitle());
        // getStatus() must not be null because trim() is called on it; trimming lets a value such
        // as " 1 " match "1". A code outside 0 to 3 shows the unknown label in red.
        if (TextUtils.equals(listBean.getStatus().trim(), "0")) { //状态【0:未发货，1:已发货，2:已签收，3：已自取】
            state.setText("未发货");
            state.setTextColor(Color.parseColor("#5C5C5C"));
        } else if (TextUtils.equals(listBean.getStatus().trim(), "1")) {
            state.setText("已发货");
            state.setTextColor(Color.parseColor("#F44969"));
        } else if (TextUtils.equals(listBean.getStatus().trim(), "2")) {
            state.setText("已签收");
            state.setTextColor(Color.parseColor("#487EFF"));
        } else if (TextUtils.equals(listBean.getStatus().trim(), "3")) {
            state.setText("已自取");
            state.setTextColor(Color.parseColor("#487EFF"));
        } else {
            state.setText("未知");
            state.setTextColor(Color.parseColor("#F44969"));
        }
        // Appending "" lets the type be compared as text whatever its declared type. For example,
        // type 9 with price 50 shows the price line ending in 50. Every other type sets the line
        // to GONE, so it takes no space.
        if (TextUtils.equals(listBean.getType() + "", "9")) {
            price.setVisibility(View.VISIBLE);
            price.setText("消耗能量钻：" + listBean.getPrice());
        } else {
            price.setVisibility(View.GONE);
        }
    }


}
