/*
 * Shows teachers as rows of avatar and name, loading each avatar from its icon with Glide. Row
 * views are looked up when the holder is created and filled by position during binding.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.bean.TeacherBean;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    private List<TeacherBean> teachers;
    private LayoutInflater inflater;
    Context context;


    public GalleryAdapter(Context context, List<TeacherBean> teachers) {

        this.context=context;
        // One inflater, built from the constructor's context, is reused for every row.
        inflater=LayoutInflater.from(context);
        this.teachers = teachers;
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeacherViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTeacherViewHolder((ViewHolder) holder,position);
    }
    public ViewHolder createTeacherViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_live_details_son, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Lookups happen here rather than in ViewHolder's constructor, so a ViewHolder created any
        // other way has null view fields.
        viewHolder.avatarView = view.findViewById(R.id.img_video_icon1);

        viewHolder.nameView = view.findViewById(R.id.tname1);
        return viewHolder;
    }
    public void bindTeacherViewHolder(ViewHolder holder, int position) {
        // Glide ties the request to the context and loads into the reused ImageView, replacing any
        // earlier request made for that view.
        Glide.with(context).load(teachers.get(position).getIcon()).into(holder.avatarView);
        holder.nameView.setText(teachers.get(position).getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
