/*
 * Glide request listener that, once a search result's picture has loaded, switches the holder's
 * picView to FIT_XY and resets its height from its current width, so the picture keeps a fixed
 * wide ratio. Both callbacks return false, which leaves Glide to put the drawable or error image
 * into the target itself.
 */
package com.welvirex.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

class MicroImageListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    final MicroSearchAdapter adapter;
    final MicroSearchAdapter.MicroSearchViewHolder holder;

    MicroImageListener(MicroSearchAdapter adapter, MicroSearchAdapter.MicroSearchViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }


    @Override
    public boolean onException(Exception e, String s, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
            boolean first) {
        return false;
    }

    // 按 16:9 比例调整图片高度
    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String s,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean fromMemory, boolean first) {
        if (holder.picView == null) {
            return false;
        }
        if (holder.picView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ViewGroup.LayoutParams lp = holder.picView.getLayoutParams();
        // Content width is divided by 1.78 and truncated before vertical padding is added back.
        // For example, width 720 with 10px side padding gives 700 / 1.78 = 393, plus 10 top and 10
        // bottom, so 413. A view not yet measured has width 0, and the result then depends only on
        // the padding.
        lp.height = (int) ((holder.picView.getWidth() -
                holder.picView.getPaddingLeft() -
                holder.picView.getPaddingRight()) / 1.78f) +
                holder.picView.getPaddingTop() +
                holder.picView.getPaddingBottom();
        holder.picView.setLayoutParams(lp);
        return false;
    }
}
