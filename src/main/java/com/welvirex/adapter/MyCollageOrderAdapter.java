/*
 * Fills a group-purchase order row from CollageOrderBean.DataBean.OrderBean: order number, dates,
 * course name, teacher names, price, delivery note, group status and cover image. convert forwards
 * to bindItem. The price and the delivery note are set in both of their branches, each with its
 * color, so a recycled row does not keep the previous order's.
 */
package com.welvirex.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.CollageOrderBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

public class MyCollageOrderAdapter extends BaseQuickAdapter<CollageOrderBean.DataBean.OrderBean, BaseViewHolder> {


    public MyCollageOrderAdapter(int layoutResId, @Nullable List<CollageOrderBean.DataBean.OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageOrderBean.DataBean.OrderBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, CollageOrderBean.DataBean.OrderBean o) {
        CollageOrderBean.DataBean.OrderBean dataBean = o;
        holder.setText(R.id.numberView, dataBean.getOrderNumber());
        holder.setText(R.id.data2_view, dataBean.getActiveTime());
        holder.setText(R.id.data_view, dataBean.getStartDate());
        holder.setText(R.id.title, dataBean.getName());
        List<CollageOrderBean.DataBean.OrderBean.TeacherBean> teacherBeanList = dataBean.getTeacher();
        StringBuffer buffer = new StringBuffer();
        // Each teacher name is followed by a space, so teachers A and B give "A B " and an empty
        // list gives an empty string.
        for (int i = 0; i < teacherBeanList.size(); i++) {
            buffer.append(teacherBeanList.get(i).getName() + " ");
        }
        int isSucess = dataBean.getGbStatus();
        int isSend = dataBean.getIsSend();
        double orderAmount = dataBean.getOrderAmount();
        TextView price_view = (TextView) holder.getView(R.id.price_view);

        // Exactly zero shows "免费" in blue_app; any other amount shows the yen sign plus
        // Double.toString in red, so 99.5 gives "¥99.5" and 100 gives "¥100.0".
        if (orderAmount == 0) {
            holder.setText(R.id.price_view, "免费");
            price_view.setTextColor(mContext.getResources().getColor(R.color.blue_app));
        } else {
            holder.setText(R.id.price_view, "¥" + orderAmount);
            price_view.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        TextView shifouleCourse = (TextView) holder.getView(R.id.tishi);

        // Only 0 means no delivery, shown as a grey note; every other value shows the
        // delivery-tracking note in login_bt.
        if (isSend == 0) {
            holder.setText(R.id.tishi, "(本单无资料配送,暂无物流信息)");
            shifouleCourse.setTextColor(mContext.getResources().getColor(R.color.hui));
        } else {
            shifouleCourse.setText("(本单有资料配送,点击查看最新物流信息)");
            shifouleCourse.setTextColor(mContext.getResources().getColor(R.color.login_bt));
        }

        TextView stateView = (TextView) holder.getView(R.id.state_view);
        // gbStatus runs from 0 to 4. Only 1 and 2 set the mcollage_img badge; other values clear it.
        // Values outside 0–4 leave the text as the layout or an earlier bind left it.
        holder.setImageResource(R.id.mcollage_img, 0);
        if (isSucess == 0) {
            stateView.setText("团购中");
        } else if (isSucess == 1) {
            stateView.setText("拼团成功");
            holder.setImageResource(R.id.mcollage_img, R.drawable.collage_success);
        } else if (isSucess == 2) {
            stateView.setText("拼团失败");
            holder.setImageResource(R.id.mcollage_img, R.drawable.collage_fail);
        } else if (isSucess == 3) {
            stateView.setText("退款中");
        } else if (isSucess == 4) {
            stateView.setText("退款成功");
        }
        holder.setText(R.id.name_view, buffer.toString());
        // A null icon loads the placeholder drawable straight into the image; otherwise
        // GlideImageLoader loads the icon with that same placeholder.
        if (dataBean.getIcon() != null) {
            GlideImageLoader.loadRounded5WithPlaceholder(mContext, dataBean.getIcon(), R.drawable.glfz_placeholder, (ImageView) holder.getView(R.id.image));
        } else {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.glfz_placeholder))
                    .into((ImageView) holder.getView(R.id.image));
        }
    }
}
