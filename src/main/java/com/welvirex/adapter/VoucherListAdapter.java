/*
 * ListView adapter for vouchers that picks one of two row layouts per item, using the expired
 * layout when the remaining day count is -1. Active rows show the days left only when the count is
 * non-zero and choose the badge by isNew. A state of 0 adds a use action that reports the position
 * to the VoucherListItemClickListener, and a state of 1 adds a used label and a toast. Expired
 * rows get a fixed faded style, a toast on tap, and a handLayout shown only when isShow is true.
 * Each branch sets colours and visibilities explicitly, because rows are recycled.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class VoucherListAdapter extends BaseAdapter {

    private Context context;
    private List<WealTwoBean.DataBean.NormalVouchersBean> vouchers;
    VoucherListViewHolder holder;
    VoucherListItemClickListener listener;

    public VoucherListAdapter(Context context, List<WealTwoBean.DataBean.NormalVouchersBean> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }


    /**
     * Must be set before an unused voucher is tapped, because VoucherUseClickListener calls
     * listener without a null check.
     */
    public void setOnItemClickListener(VoucherListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The vouchers list must be non-null; there is no null guard here.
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
        WealTwoBean.DataBean.NormalVouchersBean normalBean;
        // There are two view types, so a recycled convertView always comes from the same layout as
        // the branch that casts its tag.
        switch (getItemViewType(position)) {
            case 0:

                normalBean = vouchers.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.voucher_item, null);
                    holder = new VoucherListViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (VoucherListViewHolder) convertView.getTag();
                }
                // A count of 0 hides the counter instead of showing zero days, while a count of 5,
                // for example, shows the counter with 5.
                if (normalBean.getRemainDay() != 0) {
                    holder.dayCountView.setText("剩" + normalBean.getRemainDay() + "天");
                    holder.dayCountView.setVisibility(View.VISIBLE);
                } else {
                    holder.dayCountView.setVisibility(View.GONE);
                }
                holder.dateView.setText("有效期至" + normalBean.getStopDate());
                holder.limitView.setText(normalBean.getWholesitecourse());
                holder.typeView.setText(normalBean.getName());
                holder.priceView.setText("¥" + normalBean.getDenomination());
                if (normalBean.getIsNew() == 0) {
                    holder.imageLayout.setBackground(context.getResources().getDrawable(R.drawable.newyouhuiquan));
                } else {
                    holder.imageLayout.setBackground(context.getResources().getDrawable(R.drawable.daijinquan));
                }
                // Active rows use black label text, and expired rows set white.
                holder.useView.setTextColor(Color.BLACK);
                // For state 0, VoucherUseClickListener later passes this position to listener. For
                // state 1, the tap only shows a toast.
                if (normalBean.getState() == 0) {
                    holder.useView.setText("去使用");
                    holder.useView.setBackgroundResource(R.drawable.voucher_shape);
                    holder.imageLayout.setOnClickListener(new VoucherUseClickListener(this, position));
                } else if (normalBean.getState() == 1) {
                    holder.useView.setText("已使用");
                    holder.imageLayout.setOnClickListener(new UsedVoucherClickListener(this));
                    holder.useView.setBackgroundResource(R.drawable.voucher_shape_fade);
                }
                // handLayout is always hidden for active rows; only expired rows can show it.
                holder.handLayout.setVisibility(View.GONE);
                break;
            // The expired branch ignores state and isNew, always using the daijinquan badge with a
            // faded label.
            case 1:

                normalBean = vouchers.get(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.voucher_item_guoqi, null);
                    holder = new VoucherListViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (VoucherListViewHolder) convertView.getTag();
                }
                holder.dayCountView.setVisibility(View.GONE);
                holder.limitView.setText(normalBean.getWholesitecourse());
                holder.dateView.setText("有效期至" + normalBean.getStopDate());
                holder.typeView.setText(normalBean.getName());
                holder.priceView.setText("¥" + normalBean.getDenomination());
                holder.useView.setTextColor(Color.WHITE);
                holder.useView.setText("已过期");
                holder.imageLayout.setBackground(context.getResources().getDrawable(R.drawable.daijinquan));
                holder.useView.setBackgroundResource(R.drawable.voucher_shape_fade);
                // isShow alone decides whether handLayout is visible on an expired row.
                if (normalBean.isShow()) {
                    holder.handLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.handLayout.setVisibility(View.GONE);
                }
                holder.imageLayout.setOnClickListener(new ExpiredVoucherClickListener(this));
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
        // This count matches the two values getItemViewType returns, 0 and 1.
        return 2;
    }


    /**
     * Serves both layouts; any id missing from a layout leaves the matching field null.
     */
    class VoucherListViewHolder {
        TextView dateView, typeView, limitView, useView, priceView, dayCountView;
        RelativeLayout imageLayout;
        LinearLayout handLayout;

        public VoucherListViewHolder(View view) {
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
     * Receives the tapped view and the position captured when the row was bound.
     */
    public interface VoucherListItemClickListener {
        void onItemClick(View v, int position);
    }
}
