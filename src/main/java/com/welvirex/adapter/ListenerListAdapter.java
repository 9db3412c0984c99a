/*
 * Shows course records in list rows. Each row has a type label, date text, title, a teacher and
 * count line, a price, a star rating and a rounded cover image. getView reuses rows through a
 * ViewHolder kept in the view tag and reads every field through data.get(i). The type chooses both
 * the label and the date format: type 3 shows start and end dates, and types 0 to 2 show only the
 * start date.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.ListenerBean;
import com.welvirex.common.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ListenerListAdapter extends BaseAdapter {

    Context context;
    List<ListenerBean.DataBean> data;
    ViewHolder holder;

    /**
     * The list is kept by reference, so later changes appear after notifyDataSetChanged; it must
     * be non-null because getCount calls size().
     */
    public ListenerListAdapter(Context context, ArrayList<ListenerBean.DataBean> data) {
        super();
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row keeps its holder in the tag, so view lookups happen only when a row is
        // first inflated with a null parent.
        if (view == null) {
            view = View.inflate(context, R.layout.item_noclass_adapter, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        /**
         * type类型：0直播，1视频，2面授，3套餐
         * */
        switch (data.get(i).getType()) {
            case 0:
                holder.typeView.setText("直播");
                holder.dateView.setText(data.get(i).getStartdate());
                break;
            case 1:
                holder.typeView.setText("视频");
                holder.dateView.setText(data.get(i).getStartdate());
                break;
            case 2:
                holder.typeView.setText("面授");
                holder.dateView.setText(data.get(i).getStartdate());
                break;
            case 3:
                holder.typeView.setText("套餐");
                // Example: start "A" and end "B" display as "A-B".
                holder.dateView.setText(data.get(i).getStartdate() + "-" + data.get(i).getEnddate());
                break;
        }
        holder.titleView.setText(data.get(i).getName());
        // Types 2 and 3 use the purchased suffix and every other type the signed-up suffix.
        // Example: teacher "X", number 12, type 0 gives "主讲：X 等 | 12人已报名".
        if (data.get(i).getType() == 2 || data.get(i).getType() == 3) {
            holder.teacherView.setText("主讲：" + data.get(i).getTeacher() + " 等" + " | " + data.get(i).getNumber() + "人已购买");
        } else {
            holder.teacherView.setText("主讲：" + data.get(i).getTeacher() + " 等" + " | " + data.get(i).getNumber() + "人已报名");
        }

        // Only the exact string "0" shows the free label; a value such as "0.00" goes to the price
        // branch and shows " ¥0.00".
        if (TextUtils.equals(data.get(i).getFinalAmount(), "0")) {
            holder.priceView.setText("免费");
        } else {
            holder.priceView.setText(" ¥" + data.get(i).getFinalAmount());
        }

        //加载图片
        holder.ratingBar.setRating(data.get(i).getStars());
        // The cover is loaded from the share URL field, with mrwk_placeholder as the placeholder.
        GlideImageLoader.loadRounded5WithPlaceholder(context, data.get(i).getShareurl(), R.drawable.mrwk_placeholder, holder.iconView);
        return view;
    }

    /**
     * Caches the icon, five text views and the rating bar once per inflated row.
     */
    private class ViewHolder {
        TextView typeView, titleView, teacherView, dateView, priceView;
        ImageView iconView;
        RatingBar ratingBar;

        ViewHolder(View view) {
            iconView = (ImageView) view.findViewById(R.id.item_listener_list_iv1);
            typeView = (TextView) view.findViewById(R.id.item_listener_list_tv1);
            titleView = (TextView) view.findViewById(R.id.item_listener_list_tv2);
            teacherView = (TextView) view.findViewById(R.id.item_listener_list_tv3);
            dateView = (TextView) view.findViewById(R.id.item_listener_list_tv4);
            priceView = (TextView) view.findViewById(R.id.item_listener_list_tv5);
            ratingBar = (RatingBar) view.findViewById(R.id.start_raing);
        }
    }
}
