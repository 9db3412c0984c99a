/*
 * A plain RecyclerView adapter for a ranked list of prize goods. Each row shows the prize picture,
 * name and rank, plus the winner's avatar and name. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder, and getItemCount reads the goods list given at
 * construction. PrizeHolder looks up its child views once when it is created, and bindHolder only
 * writes to those cached references.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.data.bean.ActivityHomeBean;
import com.welvirex.utils.CircleTransform;

import java.util.List;

/**
 * 获奖名单适配器
 */
public class PrizeRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by adapter position in bindHolder, and sized by getItemCount, so it must be
     * non-null before the list is laid out.
     */
    private List<ActivityHomeBean.DataBean.GoodsBean> goods;
    Context context;

    public PrizeRecyclerViewAdapter(List<ActivityHomeBean.DataBean.GoodsBean> goods,Context context) {
        this.goods = goods;
        this.context = context;
    }

    public PrizeHolder createHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_recyclerview, parent, false);
        PrizeHolder prizeHolder = new PrizeHolder(view);
        return prizeHolder;
    }

    public void bindHolder(@NonNull PrizeHolder holder, int position) {
        ActivityHomeBean.DataBean.GoodsBean item = goods.get(position);

        // The avatar and name are always written. A null or empty value in
        // either one shows the default icon and the fallback text.
        if (item.getUserPic()==null||item.getUserName()==null||item.getUserPic().isEmpty()||item.getUserName().isEmpty()){
            holder.headImg.setImageResource(R.drawable.icon_mm);
            holder.masterNameView.setText("虚位以待");
        }else {
            // The remote avatar goes through CircleTransform, and the launcher icon is shown if
            // the load fails.
            com.bumptech.glide.Glide.with(context)
                    .load(item.getUserPic())
                    .error(R.mipmap.ic_launcher)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)})
                    .into(holder.headImg);
            holder.masterNameView.setText(item.getUserName());
        }
        // Only position 0 shows the noOneImg badge. The else branch resets it to GONE because a
        // recycled holder may still be VISIBLE from an earlier first row.
        if (position==0){
            holder.noOneImg.setVisibility(View.VISIBLE);
        }else {
            holder.noOneImg.setVisibility(View.GONE);
        }
        holder.nameView.setText(item.getName());
        // For example, getNo() 3 is shown as "NO.3".
        holder.rankingView.setText("NO." + item.getNo());
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(item.getProfile()).into(holder.prizeImg);
        // A new listener is built on each bind, so it carries the item at the current position and
        // not one from the row this holder showed before.
        holder.bgLayout.setOnClickListener(new PrizeClickListener(this,item));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns a PrizeHolder.
        bindHolder((PrizeHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Caches the child views of item_prize_recyclerview, so binding never searches the view tree
     * again.
     */
    class PrizeHolder extends RecyclerView.ViewHolder {

        private ImageView prizeImg, noOneImg, headImg;
        private TextView nameView, rankingView, masterNameView;
        private RelativeLayout bgLayout;

        public PrizeHolder(View itemView) {
            super(itemView);
            prizeImg = itemView.findViewById(R.id.mPrize_img);
            nameView = itemView.findViewById(R.id.mPrize_name);
            noOneImg = itemView.findViewById(R.id.mNo_one_img);
            rankingView = itemView.findViewById(R.id.mPrize_ranking);
            headImg = itemView.findViewById(R.id.mPrize_heard_img);
            masterNameView = itemView.findViewById(R.id.mPrize_master_name);
            bgLayout = itemView.findViewById(R.id.mPrize_bg_layout);
        }
    }
}
