/*
 * Binds each order in a list to its row view: order number, validity and start date, course name,
 * teacher names, price, delivery note, payment state and cover image. BaseQuickAdapter calls
 * convert for each item shown with a reused holder. The price and delivery branches therefore set
 * both text and colour, overwriting what a previous item left.
 */
package com.welvirex.bean;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderModel.DataBean.OrderBean, BaseViewHolder> {
    public MyOrderAdapter(int layoutResId, @Nullable List<OrderModel.DataBean.OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel.DataBean.OrderBean item) {
        helper.setText(R.id.numberView, "订单号:" + item.getOrderNumber());
        helper.setText(R.id.data2_view, "课程有效期:" + item.getActiveTime());
        helper.setText(R.id.data_view, "开课时间:" + item.getStartDate());
        helper.setText(R.id.title, item.getName());
        List<OrderModel.DataBean.OrderBean.TeacherBean> userTeacher = item.getTeacher();
        StringBuffer buffer = new StringBuffer();
        // getTeacher must not return null here. Each name gets a trailing space, so teachers A and
        // B show as "A B ".
        for (int k = 0; k < userTeacher.size(); k++) {
            buffer.append(userTeacher.get(k).getName() + " ");
        }
        int itemStatus = item.getStatus();
        int isSend = item.getIsSend();
        double price = item.getOrderAmount();
        TextView priceView = helper.getView(R.id.price_view);
        // An exact comparison with 0 picks the free label; any other amount is printed as a double
        // in red, so 10 shows as "¥10.0".
        if (price == 0) {
            helper.setText(R.id.price_view, "免费");
            priceView.setTextColor(mContext.getResources().getColor(R.color.blue_app));
        } else {
            priceView.setText("¥" + price);
            priceView.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        TextView tishi = helper.getView(R.id.tishi);
        if (isSend == 0) {
            tishi.setText("(本单无资料配送,暂无物流信息)");
            tishi.setTextColor(mContext.getResources().getColor(R.color.hui));

        } else {
            tishi.setText("(本单有资料配送,点击查看最新物流信息)");
            tishi.setTextColor(mContext.getResources().getColor(R.color.login_bt));
        }
        // Status 0 is unpaid, 1 is paid, and every other value is shown as cancelled.
        if (itemStatus == 0) {
            helper.setText(R.id.state_view, "未付款");
        } else if (itemStatus == 1) {
            helper.setText(R.id.state_view, "已付款");
        } else {
            helper.setText(R.id.state_view, "已取消");
        }
        helper.setText(R.id.name_view, buffer.toString());
        // The same placeholder image is shown while loading and when loading fails.
        Glide.with(mContext).load(item.getIcon()).error(R.drawable.glfz_placeholder).placeholder(R.drawable.glfz_placeholder).into((ImageView) helper.getView(R.id.image));
    }
}
