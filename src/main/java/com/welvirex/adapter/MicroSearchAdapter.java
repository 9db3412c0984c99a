/*
 * Search result list that binds SearhBean.DataBean entries to item_miji_micro_search rows, showing
 * the date, name, favorite state and counts, and a rounded picture fetched by Glide. A
 * MicroSearchViewHolder filled on inflation is kept as the view tag and reused on recycling. Each
 * image request registers a MicroImageListener with that holder, which reshapes the picture view
 * once loading finishes.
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
import com.welvirex.bean.SearhBean;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 搜索列表-适配器
 */
@Deprecated
public class MicroSearchAdapter extends BaseAdapter {

    Context context;
    ArrayList<SearhBean.DataBean> data;

    public MicroSearchAdapter(Context context, ArrayList<SearhBean.DataBean> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public int getCount() {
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
        MicroSearchViewHolder viewHolder;
        if (view == null) {
            viewHolder = new MicroSearchViewHolder();
            view = View.inflate(context, R.layout.item_miji_micro_search, null);

            viewHolder.titleView = (TextView) view.findViewById(R.id.item_micro_tv1);
            viewHolder.nameView = (TextView) view.findViewById(R.id.item_micro_tv2);
            viewHolder.favoritesView = (TextView) view.findViewById(R.id.item_micro_tv3);
            viewHolder.viewsView = (TextView) view.findViewById(R.id.item_micro_tv4);

            viewHolder.picView = (ImageView) view.findViewById(R.id.item_micro_iv1);
            viewHolder.favoriteIcon = (ImageView) view.findViewById(R.id.item_micro_iv2);//喜欢icon

            view.setTag(viewHolder);
        } else {
            viewHolder = (MicroSearchViewHolder) view.getTag();
        }

        if (data.size() > i) {
            viewHolder.titleView.setText(data.get(i).getCreatedate());
            viewHolder.nameView.setText(data.get(i).getName());
            // The selected state, rather than a swapped drawable, shows whether the user has
            // favorited the entry.
            if (data.get(i).isIffavorite()) {
                viewHolder.favoriteIcon.setSelected(true);
            } else {
                viewHolder.favoriteIcon.setSelected(false);
            }
            // Appending "" makes sure a CharSequence reaches setText; the int overload of setText
            // treats its argument as a string resource id instead.
            viewHolder.favoritesView.setText(data.get(i).getFavorites()+"");
            viewHolder.viewsView.setText(data.get(i).getViews()+"");

            // SOURCE caches the original download on disk. The corner radius is 5dp converted to
            // pixels for this screen, and the placeholder image also serves as the error image.
            com.bumptech.glide.Glide.with(context)//Glide加载
                    .load(data.get(i).getPic())
                    .placeholder(R.drawable.glfz_placeholder)
                    .error(R.drawable.glfz_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 5.0F)))
                    .listener(new MicroImageListener(this, viewHolder))
                    .into(viewHolder.picView);
        }

        return view;
    }

    /**
     * Fields are assigned by getView at inflation time rather than in a constructor.
     */
    class MicroSearchViewHolder {
        TextView titleView;//日期
        TextView nameView;
        ImageView picView;
        ImageView favoriteIcon;//喜欢
        TextView favoritesView;//喜欢人数
        TextView viewsView;//观看人数
        boolean initialized = true;
    }
}
