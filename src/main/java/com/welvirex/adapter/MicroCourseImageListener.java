/*
 * Glide listener that MicroCourseAdapter attaches to each course picture. When the image is ready,
 * it stretches the picture with FIT_XY and sets the view's height so that the content area keeps a
 * 1.78:1 width-to-height ratio. Both callbacks return false, leaving Glide to display the resource
 * or handle the error itself.
 */
package com.welvirex.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

class MicroCourseImageListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    MicroCourseAdapter adapter;
    MicroCourseAdapter.MicroCourseViewHolder holder;

    MicroCourseImageListener(MicroCourseAdapter adapter, MicroCourseAdapter.MicroCourseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        if (holder.picView == null) {
            return false;
        }

        if (holder.picView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Keep a 1.78:1 aspect ratio based on the view's content width
        ViewGroup.LayoutParams params = holder.picView.getLayoutParams();
        // The height comes from the view's current width, so the view must already be laid out.
        // For example, a width of 400 px with 10 px of padding on each side gives 380 px of
        // content. Then 380 / 1.78 ≈ 213.48, which truncates to 213, and adding 5 px of top and
        // bottom padding gives a height of 223 px.
        final int realImageWidth = holder.picView.getWidth() - holder.picView.getPaddingLeft() - holder.picView.getPaddingRight();
        final int scaleHeight = (int) (realImageWidth / 1.78F);
        params.height = holder.picView.getPaddingTop() + scaleHeight + holder.picView.getPaddingBottom();
        holder.picView.setLayoutParams(params);
        return false;
    }

    @Override
    public boolean onException(Exception e, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        return false;
    }
}
