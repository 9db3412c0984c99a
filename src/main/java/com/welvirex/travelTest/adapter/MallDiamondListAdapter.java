/*
 * Plain RecyclerView adapter for mall goods: each row is inflated from mall_list_item, wrapped in
 * an ItemHolder that finds its five views once, and filled in onBindViewHolder from the list item
 * at that position. The constructor stores the caller's list reference, so changes to that list
 * appear after the adapter is notified. Row clicks go to a DiamondClickListener built with this
 * adapter and the row position, and setListener stores an ItemClickListener in a package-visible
 * field.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.travelTest.been.MallBodyBeen;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class MallDiamondListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    List<MallBodyBeen.DataBean.ListBean> items;
    ItemClickListener listener;

    public MallDiamondListAdapter(Context context, List<MallBodyBeen.DataBean.ListBean> data) { //构造方法，传入数据

        this.items = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局转化为View对象，然后传入自定义好的ViewHolder中
        View view = inflater.inflate(R.layout.mall_list_item, parent, false);
        // A new holder is created only when no recycled one is available, so the view lookups in
        // ItemHolder run once per holder, not once per bind.
        return new ItemHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        // The image is loaded with 10dp rounded corners, and the placeholder is used while loading
        // and on failure. Because the holder's image view is the target, a newer load on a
        // recycled row replaces the older one.
        com.bumptech.glide.Glide.with(context).load(items.get(position).getProfile()).asBitmap().transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dip2px(context, 10.0F))}).placeholder(R.drawable.glfz_placeholder).error(R.drawable.glfz_placeholder).into(itemHolder.image);
        // getStock() must be non-null here. A stock of "0" shows the sold-out text; any other
        // value, for example "3", shows 仅剩3个.
        if (items.get(position).getStock().equals("0")) {
            itemHolder.lastSize.setText("已售罄");
        } else {
            itemHolder.lastSize.setText("仅剩" + items.get(position).getStock() + "个");
        }
        // Concatenating with "" converts each value to a String, which also turns a null into the
        // text null.
        itemHolder.goodsPrice.setText("" + items.get(position).getComm());
        itemHolder.goodsName.setText("" + items.get(position).getName());
        itemHolder.changePrice.setText("" + items.get(position).getPrice());

        // A new listener is built on every bind, so the position it carries matches the item now
        // shown in this recycled view.
        itemHolder.itemView.setOnClickListener(new DiamondClickListener(MallDiamondListAdapter.this,position));


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items == null ? 0 : items.size();
    }

    //ItemHolder类，相当于BaseAdapter的ViewHolder
    private class ItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView lastSize;
        TextView goodsName;
        TextView goodsPrice;
        TextView changePrice;

        public ItemHolder(View itemView) {

            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.icon_image);
            lastSize = (TextView) itemView.findViewById(R.id.last_size);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
            changePrice = (TextView) itemView.findViewById(R.id.chenge_price);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives a data string, a position and a name for a clicked item; this adapter
     * only stores it.
     */
    public interface ItemClickListener {
        public void onItemClick(String data, int position, String name);

    }


}
