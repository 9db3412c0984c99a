/*
 * Shows a horizontal strip of icons, each one sixth of the screen wide and shaded by its selected
 * flag. Clicks and long clicks go through HorizontalClickListener and HorizontalLongClickListener,
 * built with this adapter and the holder, toward the ItemClickListener registered with
 * setOnClickItemListener.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.bean.ImageModel;
import com.welvirex.utils.ScreenUtils;

import java.util.List;

public class HorizontalRecyclerviewAdapter extends RecyclerView.Adapter {
    List<ImageModel> items;
    private LayoutInflater inflater;
    private Context context;
    ItemClickListener listener;

    public HorizontalRecyclerviewAdapter(Context context,  List<ImageModel> items) {
      this.items = items;
      this.context=context;
      inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createHorizontalViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
           bindHorizontalViewHolder((HorizontalViewHolder) holder,position);
    }
    public HorizontalViewHolder createHorizontalViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recyclerview_horizontal_item, parent, false);
        HorizontalViewHolder viewHolder = new HorizontalViewHolder(view);
        return viewHolder;
    }
    public void bindHorizontalViewHolder(HorizontalViewHolder holder, int position) {
        ImageModel imageModel = items.get(position);
        // Handlers are attached only if a listener is registered when the row binds; rows bound
        // earlier get them at their next bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new HorizontalClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new HorizontalLongClickListener(this,holder));
        }
        //设置ImageView的宽度为屏幕宽度的1/6
        float v = ScreenUtils.getScreenWidth(context)/6;
        // For a 1080-pixel-wide screen each icon is 180 pixels; the width is written into the
        // view's existing layout params.
        int width1 = (int) v;
        holder.imageView.getLayoutParams().width=width1;
        holder.imageView.setImageDrawable(imageModel.icon);
        // Both branches set a color, so a recycled row never keeps the shade of its previous item.
        if (imageModel.isSelected) {
            holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.hui));
        }else{
            holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.qian_hui));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes effect for rows bound after this call.
     */
    public void setOnClickItemListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_btn);
        }
    }

    /**
     * Each callback receives the tapped view, its position and the whole item list.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, List<ImageModel> items);
        void onItemLongClick(View view, int position, List<ImageModel> items);

    }
}
