/*
 * Lists study reminder plans, each with its name, reminder time and an on/off switch, followed by
 * one extra trailing row that links to the study record screen. getView picks the footer or a plan
 * row by comparing the position with the plan count. For each plan row it binds a
 * SwitchStateListener, which reports toggles through the OnSwitchChangedListener set on this
 * adapter. The holder and listener fields are shared with those listener classes.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.StudyRemindModel;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudyRemindAdapter extends BaseAdapter {
    private List<StudyRemindModel.DataBean.PlanListBean> plans;
    /**
     * Formats in the device's default time zone, so a time of 0 ms shows as "08:00" on a UTC+8
     * device.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    Context context;
    /**
     * Holds the holder bound by the latest getView call; SwitchStateListener reads its switchView
     * when reporting a toggle.
     */
    StudyRemindViewHolder holder;
    OnSwitchChangedListener listener;

    public StudyRemindAdapter(List<StudyRemindModel.DataBean.PlanListBean> plans,Context context){
        this.plans = plans;
        this.context=context;
    }

    private String formatTime(long milliSecond) {
        Date date = new Date(milliSecond);
        return timeFormat.format(date);
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The extra position is the footer row, so a list with three plans has four rows and
        // position 3 is the footer.
        return plans.size()+1;
    }
    @Override
    public Object getItem(int i) {
        return plans.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.study_adapter_item, null);
            holder = new StudyRemindViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StudyRemindViewHolder) convertView.getTag();
        }
        if(plans.size()<=i){

            holder.moreView.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.GONE);
        }else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.moreView.setVisibility(View.GONE);
            holder.switchView.setOnSwitchStateChangeListener(new SwitchStateListener(this, i));

            StudyRemindModel.DataBean.PlanListBean planListBean = plans.get(i);

            holder.nameView.setText(planListBean.getName());
            // The int tip time is widened to long and read as milliseconds since the epoch.
            int timeMillis = planListBean.getTiptime();
            String time = formatTime(timeMillis);
            holder.timeView.setText(time);
            // A flag of 0 turns the switch off; any other value turns it on.
            if (planListBean.getFlag() == 0){
                holder.switchView.setOn(false);
            }else {
                holder.switchView.setOn(true);
            }

        }

        // Every row gets this listener, but it only matters on the footer, where moreView is
        // visible.
        holder.moreView.setOnClickListener(new StudyRecordClickListener(this));
        return convertView;
    }


    class StudyRemindViewHolder {
        TextView timeView;
        TextView nameView;
        ShSwitchView switchView;
        RelativeLayout layout;
        TextView  moreView;
        public StudyRemindViewHolder(View itemView){
            timeView =itemView.findViewById(R.id.data);
            layout=itemView.findViewById(R.id.layoput);
            nameView=itemView.findViewById(R.id.name);
            moreView=itemView.findViewById(R.id.more_textview);
            switchView =  itemView.findViewById(R.id.switch_view1);
        }
    }

    /**
     * 开关按钮监听
     */
    public interface OnSwitchChangedListener {
        void onSwitchChanged(View switchView, int position, boolean on);
    }
}
