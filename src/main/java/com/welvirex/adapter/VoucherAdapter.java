/*
 * ListView adapter for vouchers with two row layouts, chosen by getItemViewType from the remaining
 * day count. Active rows show the days left, expiry date, scope, name, price and a badge
 * background. Expired rows use a separate layout with fewer fields. Rows are recycled per view
 * type through a VoucherViewHolder in the view tag, and the shared holder field is reassigned on
 * each bind. For an unused active voucher, tapping the badge area reports the row position to the
 * VoucherItemClickListener.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.WealTwoBean;

import java.util.List;

public class VoucherAdapter extends BaseAdapter {
    private Context context;
    private List<WealTwoBean.DataBean.NormalVouchersBean> vouchers;
    private int lastViewType = 0;
    VoucherViewHolder holder;
    VoucherItemClickListener listener;

    public VoucherAdapter(Context context, List<WealTwoBean.DataBean.NormalVouchersBean> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }


    /**
     * Must be called before any unused voucher is tapped, because VoucherClickListener calls
     * listener without a null check.
     */
    public void setOnItemClickListener(VoucherItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The vouchers list must be non-null; getCount has no null guard.
        return vouchers.size();
    }

    @Override
    public Object getItem(int position) {
        return vouchers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // getViewTypeCount returns 2, so ListView only passes back a convertView inflated for the
        // same type, and each branch's tag cast finds the holder for its own layout.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:

                WealTwoBean.DataBean.NormalVouchersBean normalBean = vouchers.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.voucher_item, null);
                    holder = new VoucherViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (VoucherViewHolder) convertView.getTag();
                }

                holder.dayCountView.setText("剩" + normalBean.getRemainDay() + "天");
                holder.dateView.setText("有效期至" + normalBean.getStopDate());
                holder.limitView.setText(normalBean.getWholesitecourse());
                holder.typeView.setText(normalBean.getName());
                holder.priceView.setText("￥" + normalBean.getDenomination());

                // An isNew value of 0 selects the newyouhuiquan background, and any other value
                // selects daijinquan.
                if (normalBean.getIsNew() == 0) {
                    holder.imageLayout.setBackground(context.getResources().getDrawable(R.drawable.newyouhuiquan));
                } else {
                    holder.imageLayout.setBackground(context.getResources().getDrawable(R.drawable.daijinquan));
                }

                holder.imageLayout.setOnClickListener(null);
                // State 0 shows the use label and attaches a click listener, while state 1 shows
                // the used label and leaves the badge without one.
                if (normalBean.getState() == 0) {
                    holder.useView.setText("马上使用");
                    // The listener keeps this row's position from bind time. Rebinding the row
                    // clears it first.
                    holder.imageLayout.setOnClickListener(new VoucherClickListener(this, position));
                } else if (normalBean.getState() == 1) {
                    holder.useView.setText("已使用");
                }


                break;
            // Expired rows bind only scope, date, name and price, and never attach a click
            // listener.
            case 1:

                WealTwoBean.DataBean.NormalVouchersBean sureBean = vouchers.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.voucher_item_guoqi, null);
                    holder = new VoucherViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (VoucherViewHolder) convertView.getTag();
                }

                holder.limitView.setText(sureBean.getWholesitecourse());
                holder.dateView.setText("有效期至" + sureBean.getStopDate());
                holder.typeView.setText(sureBean.getName());
                holder.priceView.setText("￥" + sureBean.getDenomination());


                break;
        }


        return convertView;
    }

    // A remaining day count of -1 marks an expired voucher
    @Override
    public int getItemViewType(int position) {
        if (vouchers.get(position).getRemainDay() == -1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns only 0 or 1, and ListView requires every type id to be below
        // this count.
        return 2;
    }


    /**
     * Serves both layouts; any id missing from a layout leaves the matching field null.
     */
    class VoucherViewHolder {
        TextView dateView, typeView, limitView, useView, priceView, dayCountView;
        RelativeLayout imageLayout;
        LinearLayout handLayout;

        public VoucherViewHolder(View view) {
            dateView = (TextView) view.findViewById(R.id.data);
            typeView = (TextView) view.findViewById(R.id.type_view);
            limitView = (TextView) view.findViewById(R.id.xianzhi);
            priceView = (TextView) view.findViewById(R.id.price);
            useView = (TextView) view.findViewById(R.id.now_yong);
            imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
            dayCountView = (TextView) view.findViewById(R.id.tianshu);
            handLayout = (LinearLayout) view.findViewById(R.id.hand_liner);
        }
    }

    /**
     * Receives the tapped view and the row position captured when the row was bound.
     */
    public interface VoucherItemClickListener {
        void onItemClick(View v, int position);
    }

}
