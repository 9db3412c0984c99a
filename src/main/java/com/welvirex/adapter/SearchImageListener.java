/*
 * Glide listener that, when a cover image has loaded, forces FIT_XY on the holder's coverView and
 * sets its height from its width, then leaves Glide to draw the result. It keeps the adapter and
 * holder it was created with.
 */
package com.welvirex.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Applies the same resize as MicroImageListener, here to the coverView of SearchDetailsGAdapter.
 */
class SearchImageListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final SearchDetailsGAdapter adapter;
    final SearchDetailsGAdapter.MicroViewHolder holder;

    SearchImageListener(SearchDetailsGAdapter adapter, SearchDetailsGAdapter.MicroViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }


    @Override
    public boolean onException(Exception e, String s, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
            boolean first) {
        // Returning false lets Glide handle the failure itself, for example by showing any error
        // drawable set on the request.
        return false;
    }

    // 按 16:9 比例调整封面高度
    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String s,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean fromMemory, boolean first) {
        if (holder.coverView == null) {
            return false;
        }
        if (holder.coverView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            holder.coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ViewGroup.LayoutParams lp = holder.coverView.getLayoutParams();
        // With width 1080 and no padding, the height becomes (int) (1080 / 1.78) = 606; any
        // vertical padding is added after truncation.
        lp.height = (int) ((holder.coverView.getWidth() -
                holder.coverView.getPaddingLeft() -
                holder.coverView.getPaddingRight()) / 1.78f) +
                holder.coverView.getPaddingTop() +
                holder.coverView.getPaddingBottom();
        holder.coverView.setLayoutParams(lp);
        return false;
    }
}
