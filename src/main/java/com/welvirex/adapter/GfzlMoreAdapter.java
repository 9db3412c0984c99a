/*
 * Binds a list of SearhBean.DataBean entries to item_miji_gfzl_more rows, filling in the name,
 * description, view and like counts, and a rounded cover image. Each row's GfzlMoreViewHolder is
 * created once at inflation, stored as the view's tag and reused when the list view recycles that
 * row.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.SearhBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.ArrayList;

@Deprecated
public class GfzlMoreAdapter extends BaseAdapter {
    Context context;
    ArrayList<SearhBean.DataBean> data;


    public GfzlMoreAdapter(Context context, ArrayList<SearhBean.DataBean> list) {
        this.context = context;
        data = list;

    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view has no position to bind while data is
        // null.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GfzlMoreViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_miji_gfzl_more, null);

            // View lookups happen once per inflated view; later binds reuse the holder read back
            // from the tag.
            viewHolder = new GfzlMoreViewHolder(view);

            view.setTag(viewHolder);
        } else {
            viewHolder = (GfzlMoreViewHolder) view.getTag();
        }

        viewHolder.nameView.setText(data.get(i).getName());
        viewHolder.descView.setText(data.get(i).getDescc());
        viewHolder.viewsView.setText(data.get(i).getViews());
        viewHolder.likesView.setText(data.get(i).getLikes());
        // FIT_XY stretches the loaded image to the view's bounds on both axes, ignoring its aspect
        // ratio, before GlideImageLoader.loadRounded5 loads the picture with its placeholder.
        viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        //Glide加载
        GlideImageLoader.loadRounded5(context, data.get(i).getPic(), R.drawable.mrwk_placeholder, viewHolder.image);
        return view;
    }

    class GfzlMoreViewHolder {
        ImageView image;
        ImageView downloadIcon;//下载图标
        TextView nameView;
        TextView descView;
        TextView viewsView;
        TextView likesView;

        /**
         * Each field is looked up by id in the inflated item layout; the casts assume those ids
         * name views of the declared types.
         */
        public GfzlMoreViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.item_miji_gfzl_more_iv);
            downloadIcon = (ImageView) view.findViewById(R.id.iv_class_detail_download);
            nameView = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv1);
            descView = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv2);
            viewsView = (TextView) view.findViewById(R.id.tv_class_detail_comment_number);
            likesView = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv4);
        }
    }
}
