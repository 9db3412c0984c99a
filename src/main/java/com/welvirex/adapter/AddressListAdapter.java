/*
 * Feeds a list of AddressListBean.DataBean entries to a list view, one address_list_adapter_item
 * row each, showing the name, phone, joined address text and whether the entry is the default.
 * Rows are recycled through an AddressViewHolder kept as the view's tag. Each bind attaches fresh
 * click listeners for the delete, edit and default areas, and each listener carries this adapter
 * and the row index. addData appends to the list object handed to the constructor and then asks
 * the list view to redraw.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.AddressListBean;
import com.welvirex.ui.activity.AddressActivity;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {
    List<AddressListBean.DataBean> addresses;
    AddressActivity.AddressActionListener listener;
    /**
     * Reassigned on every getView call, so it only refers to the holder of the most recently bound
     * row.
     */
    AddressViewHolder holder;
    private Context context;
    public AddressListAdapter(Context context, List<AddressListBean.DataBean> addresses){
        this.context = context;
        this.addresses = addresses;
    }

    public void addData(List<AddressListBean.DataBean> addressListBeans) {
        // The constructor keeps the caller's list reference, so this append also changes the list
        // the caller owns.
        addresses.addAll(addressListBeans);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setOnAddressClickListener(AddressActivity.AddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.address_list_adapter_item, null);
            holder = new AddressViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        AddressListBean.DataBean mAddress = addresses.get(i);
        holder.nameView.setText(mAddress.getNickName());
        // Listeners are recreated on every bind so each carries the current position i; a recycled
        // row would otherwise keep the index it had before.
        holder.deleteLayout.setOnClickListener(new CollectionDeleteClickListener(this, i));
        holder.editLayout.setOnClickListener(new CollectionShareClickListener(this, i));
        holder.defaultLayout.setOnClickListener(new CollectionEditClickListener(this, i));
        holder.phoneView.setText(mAddress.getPhone());
        // The four parts are joined with no separator, so province, city, area and street become
        // one continuous string.
        holder.contentView.setText(mAddress.getProvince() + mAddress.getCity() + mAddress.getArea() + mAddress.getAddress());
        // A state of 1 marks the default address; any other value shows the set-as-default prompt
        // instead.
        if (mAddress.getState() == 1) {
            holder.defaultImage.setImageDrawable(context.getResources().getDrawable(R.drawable.adrees_xuanzhong));
            holder.defaultView.setText("默认地址");
        } else {
            holder.defaultImage.setImageDrawable(context.getResources().getDrawable(R.drawable.adrees_moren));
            holder.defaultView.setText("设为默认");
        }
        return convertView;
    }

    class AddressViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView contentView;
        TextView defaultView;
        ImageView defaultImage;
        LinearLayout editLayout;
        LinearLayout deleteLayout;
        LinearLayout defaultLayout;

        public AddressViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name_view);
            phoneView = (TextView) view.findViewById(R.id.phone);
            contentView = (TextView) view.findViewById(R.id.content);
            defaultView = (TextView) view.findViewById(R.id.moren_view);
            defaultImage = (ImageView) view.findViewById(R.id.moren_iamge);
            editLayout = (LinearLayout) view.findViewById(R.id.bianji);
            deleteLayout = (LinearLayout) view.findViewById(R.id.delete);
            defaultLayout = (LinearLayout) view.findViewById(R.id.morenLayout);
        }
    }
}
