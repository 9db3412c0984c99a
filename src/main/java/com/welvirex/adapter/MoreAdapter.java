/*
 * Binds More.DataBean entries to list rows that show a picture, name, description, view count and
 * like count. Rows reuse a holder kept in the view tag. Each picture loads through
 * GlideImageLoader.loadRounded5 with a placeholder drawable.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.More;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

public class MoreAdapter extends BaseAdapter {

    Context context;
    List<More.DataBean> items;

    public MoreAdapter(Context context, List<More.DataBean> items) {

        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so callers read entries
        // from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder here is a local variable, taken from the tag or made on inflation, so nothing
        // is kept between calls.
        MoreViewHolder holder;

        if (view == null) {
            view = View.inflate(context, R.layout.item_miji_gfzl_more, null);
            holder = new MoreViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (MoreViewHolder) view.getTag();

        }

        holder.nameText.setText(items.get(i).getName());
        holder.descText.setText(items.get(i).getDescc());
        //观看人数
        holder.viewsText.setText(items.get(i).getViews());
        //点赞次数
        holder.likesText.setText(items.get(i).getLikes());

        // The entry's picture goes to the icon through loadRounded5, with glfz_placeholder passed
        // as the placeholder.
        GlideImageLoader.loadRounded5(context,items.get(i).getPic(), R.drawable.glfz_placeholder,holder.icon);

        return view;
    }


    class MoreViewHolder {
        ImageView icon;
        ImageView downloadIcon;
        TextView nameText;
        TextView descText;
        TextView viewsText;
        TextView likesText;

        /**
         * Finds each child once per inflated row, so reused rows skip findViewById.
         */
        public MoreViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.item_miji_gfzl_more_iv);
            //下载图标
            downloadIcon = (ImageView) view.findViewById(R.id.iv_class_detail_download);
            //标题
            nameText = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv1);
            //描述
            descText = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv2);
            //观看人数
            viewsText = (TextView) view.findViewById(R.id.tv_class_detail_comment_number);
            //点赞次数
            likesText = (TextView) view.findViewById(R.id.item_miji_gfzl_more_tv4);
        }
    }
}
