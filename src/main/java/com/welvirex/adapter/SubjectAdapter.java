/*
 * Shows a list of selectable filter options in a RecyclerView, where an item may be a subject, a
 * price range or an exam area bean. Binding copies the item's label and its selected flag into the
 * shared selected field. It then colours and selects the text view from that field. Taps go
 * through a SubjectClickListener created once per holder with this adapter.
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
import com.welvirex.bean.JiChuBean;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter {
    /**
     * A raw list of mixed option beans. An item of any other type binds with empty text and
     * whatever selected value the previous bind left.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private Context context;
    private boolean pending;
    /**
     * Written by each bind and by setSelected, then read by updateTextColor. It holds the last
     * value set, not a per-item state.
     */
    private boolean selected;
    OnSubjectItemClickListener itemClickListener;

    public SubjectAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindSubjectViewHolder((SubjectViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateSubjectViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    @NonNull
    public SubjectViewHolder onCreateSubjectViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_subject, null);
        SubjectViewHolder holder = new SubjectViewHolder(view);
        return holder;
    }

    public void onBindSubjectViewHolder(@NonNull SubjectViewHolder holder, int position) {
        Object subject = items.get(position);
        String text = "";
        if (subject instanceof JiChuBean.DataBean.SubjectBean) {
            JiChuBean.DataBean.SubjectBean s = (JiChuBean.DataBean.SubjectBean) subject;
            text = s.getName();
            selected = s.isSelected();
        } else if (subject instanceof JiChuBean.DataBean.PriceRangeBean) {
            JiChuBean.DataBean.PriceRangeBean p = (JiChuBean.DataBean.PriceRangeBean) subject;
            text = p.getText();
            selected = p.isSelected();
        } else if (subject instanceof JiChuBean.DataBean.ExamAreaBean) {
            JiChuBean.DataBean.ExamAreaBean e = (JiChuBean.DataBean.ExamAreaBean) subject;
            text = e.getName();
            selected = e.isSelected();
        }
        // updateTextColor has to run after the branches above, because it reads the selected value
        // they just stored.
        updateTextColor(holder);
        holder.nameView.setSelected(selected);
        holder.nameView.setText(text);
    }

    private void updateTextColor(SubjectViewHolder holder) {
        if (selected) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.app_one));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.app_three));
        }
    }

    /**
     * A value set here is overwritten by the next bind of a recognised item. It only affects
     * later-bound rows that match none of the three bean types.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public interface OnSubjectItemClickListener {
        void onItemClick(View view, int position);
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public SubjectViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            // Each holder gets its click listener once, when it is created, not on every bind.
            view.setOnClickListener(new SubjectClickListener(this, SubjectAdapter.this));
        }
    }

    public void setOnItemClickListener(OnSubjectItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
