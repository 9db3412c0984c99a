/*
 * Binds schedule entries to list rows, each showing a date range, chapter name, lesson name and a
 * status label chosen by isLiving. getView reuses rows through a ViewHolder kept in the view tag.
 * It attaches a ScheduleItemClickListener to the status label, which reports the position and
 * course id to the OnScheduleItemClickListener set on the adapter. The view type depends only on
 * the list size, not on the position.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.ScheduleBean;

import java.util.List;

/**
 * 课表适配器
 */

public class ScheduleAdapter extends BaseAdapter {
    private Context context;
    private List<ScheduleBean.DataBean> schedules;
    private static final int TYPE_SINGLE =    0;
    private static final int TYPE_MULTI  =     1;
    /**
     * Two view types, 0 and 1, so the list keeps a separate recycle pool for each.
     */
    private static final int VIEW_TYPE_COUNT = TYPE_MULTI + 1;

    public ScheduleAdapter(List<ScheduleBean.DataBean> schedules, Context context) {
        this.schedules = schedules;
        this.context = context;
    }

    @Override
    public int getCount() {
        return schedules.size();
    }

    @Override
    public Object getItem(int i) {
        return schedules.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type: one entry gives TYPE_SINGLE, two or more give TYPE_MULTI,
        // and an empty list falls back to BaseAdapter's default of 0.
        int size = schedules.size();
        if (size == 1) {
            return TYPE_SINGLE;
        } else if (size > 1) {
            return TYPE_MULTI;
        }
        return super.getItemViewType(position);
    }

    /**
     * Read by ScheduleItemClickListener at click time; null means status clicks do nothing.
     */
    OnScheduleItemClickListener listener;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View itemView;
        if (view == null) {
            itemView = View.inflate(context, R.layout.item_class, null);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (ViewHolder) itemView.getTag();
        }
        // With more than one entry, only the first row shows the icon. With exactly one entry, the
        // icon keeps whatever visibility the layout or a previous bind gave it.
        if (schedules.size() > 1) {
            if (position == 0) {
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
        }
        final ScheduleBean.DataBean schedule = schedules.get(position);

        holder.dateView.setText(schedule.getStartdate() + " - " + schedule.getEnddate());
        holder.titleView.setText(schedule.getChapterName());
        holder.contentView.setText(schedule.getName());
        // isLiving values other than 0, 1 and 2 leave statusView with text from the previous item
        // bound to this row.
        switch (schedule.getIsLiving()) {
            case 0:
                holder.statusView.setText("即将开始");
                break;
            case 1:
                holder.statusView.setText("正在直播");
                break;
            case 2:
                holder.statusView.setText("面授课程");
                break;
        }
        // The listener is replaced on each bind, capturing this row's position and entry.
        holder.statusView.setOnClickListener(new ScheduleItemClickListener(this,position,schedule));
        return itemView;
    }

    class ViewHolder {
        private TextView dateView,
                titleView, contentView, statusView;
        private ImageView iconView;

        public ViewHolder(View itemView) {
            dateView = (TextView) itemView.findViewById(R.id.item_class_time);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            contentView = (TextView) itemView.findViewById(R.id.item_conten);
            statusView = (TextView) itemView.findViewById(R.id.img_item_start);
            iconView = (ImageView) itemView.findViewById(R.id.im_smallell);
        }

    }

    public interface OnScheduleItemClickListener {
        void onScheduleClick(int position, int courseId);
    }

    /**
     * Replaces any earlier listener; null turns off status clicks.
     */
    public void setOnScheduleItemClickListener(OnScheduleItemClickListener listener) {
        this.listener = listener;
    }
}
