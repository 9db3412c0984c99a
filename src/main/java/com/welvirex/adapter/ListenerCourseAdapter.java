/*
 * Shows a list of RecommendCourseBean items in a RecyclerView, one adapter_listener_course row per
 * item. onCreateViewHolder inflates the row, and the holder looks up its five text views once and
 * attaches a ListenerCourseItemClickListener built from the holder and this adapter.
 * onBindViewHolder then fills those views from the item at the bound position. A caller registers
 * a ListenerCourseClickListener through setListener, which keeps it in the listener field.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.RecommendCourseBean;

import java.util.ArrayList;
import java.util.List;

public class ListenerCourseAdapter extends RecyclerView.Adapter<ListenerCourseAdapter.ListenerCourseViewHolder> {

    /**
     * Raw list; onBindViewHolder casts each element to RecommendCourseBean, so it must hold only
     * that type.
     */
    private List courses;

    private LayoutInflater inflater;

    ListenerCourseClickListener listener;
    public ListenerCourseAdapter(Context context, List courses) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.courses = ((courses == null) ? new ArrayList<RecommendCourseBean>() : courses);

        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ListenerCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.adapter_listener_course, parent, false);
        return new ListenerCourseViewHolder(v);
    }

    /**
     * Inner rather than static so the constructor can pass the enclosing adapter to the click
     * listener.
     */
    class ListenerCourseViewHolder extends RecyclerView.ViewHolder {

        private TextView chapterText;
        private TextView tagText;
        private TextView timeText;
        private TextView titleText;
        private TextView numText;

        public ListenerCourseViewHolder(View itemView) {
            super(itemView);

            chapterText = (TextView) itemView.findViewById(R.id.tv_chapter);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(new ListenerCourseItemClickListener(this,ListenerCourseAdapter.this));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ListenerCourseViewHolder holder, int position) {
        RecommendCourseBean bean = (RecommendCourseBean) courses.get(position);
        holder.chapterText.setText(bean.getChapterSections());
        holder.tagText.setText(bean.getRemarks());
        // The title gets a fixed prefix and the count a unit suffix, so a number of 30 shows as
        // "30人".
        holder.titleText.setText("课程:" + bean.getName());
        holder.timeText.setText(bean.getStartdate());
        holder.numText.setText(bean.getNumber() + "人");
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }




    public interface ListenerCourseClickListener{
        void onItemClikc(View view, int position);
    }

    public void setListener(ListenerCourseClickListener listener) {
        this.listener = listener;
    }
}
