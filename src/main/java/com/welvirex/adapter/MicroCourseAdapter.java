/*
 * ListView adapter for micro courses. Each row shows the creation date, name, favourites count,
 * view count and a picture. The picture request caches the source on disk, rounds the corners by
 * 5dp and attaches a MicroCourseImageListener, which sets the picture view's height once the image
 * is ready. Rows are recycled through a MicroCourseViewHolder kept in the view tag, and a null
 * list counts as zero rows.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvirex.R;
import com.welvirex.bean.MiJiBean;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class MicroCourseAdapter extends BaseAdapter {
    Context context;
    List<MiJiBean.DataBean.MicroCourseBean> courses;

    private ImageBindCallback listener;

    public MicroCourseAdapter(Context context, List<MiJiBean.DataBean.MicroCourseBean> courses) {
        this.context = context;
        this.courses = courses;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which indexes courses without a check, is only
        // reached when the list is non-null.
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MicroCourseViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_miji_micro, null);
            holder = new MicroCourseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MicroCourseViewHolder) convertView.getTag();
        }


        // Each field is read from the course at this position, so the list must not shrink between
        // getCount and this bind.
        holder.dateView.setText(courses.get(position).getCreatedate());
        holder.nameView.setText(courses.get(position).getName());
        holder.favoritesView.setText(courses.get(position).getFavorites());
        holder.viewsView.setText(courses.get(position).getViews());


        // DiskCacheStrategy.SOURCE keeps the original download on disk, so the rounded-corner
        // transform can be reapplied without fetching again. A new listener is created on each
        // bind so it resizes the picture view of the holder being bound.
        com.bumptech.glide.Glide.with(context)
                .load(courses.get(position).getPic())
                .placeholder(R.drawable.glfz_placeholder)
                .error(R.drawable.glfz_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 5.0F)))
                .listener(new MicroCourseImageListener(this, holder))
                .into(holder.picView);
        return convertView;
    }

    /**
     * Holds the date, name, favourites, views and picture views found once when a row is inflated.
     */
    class MicroCourseViewHolder {
        TextView dateView, nameView, favoritesView, viewsView;
        ImageView picView;

        public MicroCourseViewHolder(View view) {
            dateView = (TextView) view.findViewById(R.id.item_micro_tv1);
            nameView = (TextView) view.findViewById(R.id.item_micro_tv2);
            favoritesView = (TextView) view.findViewById(R.id.item_micro_tv3);
            viewsView = (TextView) view.findViewById(R.id.item_micro_tv4);
            picView = (ImageView) view.findViewById(R.id.item_micro_iv1);
        }
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setImageBindCallback(ImageBindCallback callback) {
        this.listener = callback;
    }


    /**
     * Callback with an image view and a text view, held in the listener field.
     */
    public interface ImageBindCallback {
        void onBind(ImageView iv, TextView tv);
    }
}
