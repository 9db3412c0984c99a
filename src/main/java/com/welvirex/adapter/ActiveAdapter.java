/*
 * Supplies the rows of a ListView of activity entries, each showing a cover image, a name and a
 * follower count. getView inflates a row only when no recycled view is passed in. It keeps that
 * row's child views in a holder stored as the view's tag, then refills the holder for the
 * requested position. The list is held by reference, so code that changes it has to call
 * notifyDataSetChanged itself.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.ActiveBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.List;

public class ActiveAdapter extends BaseAdapter {
    private Context context;
    private List<ActiveBean.DataBean.ActivityListBean> activities;

    public ActiveAdapter(Context context, List<ActiveBean.DataBean.ActivityListBean> activities) {
        this.context = context;
        this.activities = activities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return activities != null ? activities.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActiveViewHolder holder;
        View view;
        if (null == convertView) {
            view = View.inflate(context, R.layout.item_activity_active_, null);
            holder = new ActiveViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder= (ActiveViewHolder) view.getTag();

        }

        GlideImageLoader.loadFitXy(context,activities.get(position).getPic(),holder.coverView);
        holder.nameView.setText(activities.get(position).getName());
        // The count is joined to a fixed suffix, so a value of 12 shows as "12人已关注".
        holder.favoritesView.setText(activities.get(position).getFavorites() + "人已关注");

        return view;
    }

    /**
     * The holder is filled once per inflated row, so rebinding a recycled row skips the
     * findViewById lookups.
     */
    class ActiveViewHolder {
        TextView nameView;
        TextView favoritesView;
        ImageView coverView;

        public ActiveViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.item_active_tv1);
            favoritesView = (TextView) view.findViewById(R.id.item_active_tv2);
            coverView = (ImageView) view.findViewById(R.id.item_active_iv);
        }
    }
}
