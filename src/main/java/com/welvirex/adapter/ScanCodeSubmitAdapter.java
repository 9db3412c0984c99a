/*
 * Lists question categories; each row shows a title above a nested vertical list of questions run
 * by ScanCodeSubmitItemAdapter. Clicks travel up from the option grids through that nested
 * adapter's listener into dispatchItemClick. dispatchItemClick hands them, together with the
 * nested adapter that raised them, to the listener set via setOnClickItemListener.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.CatoryBean;
import com.welvirex.bean.Question;
import com.welvirex.bean.QuestionInfo;
import com.welvirex.widget.CustomDecoration;

import java.util.List;

public class ScanCodeSubmitAdapter extends RecyclerView.Adapter {
    private List<CatoryBean> categories;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the most recently
     * bound row.
     */
    private ScanCodeSubmitItemAdapter itemAdapter;
    private OnItemClickListener clickListener;

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return categories.size();
    }

    public ScanCodeSubmitAdapter(Context context, List<CatoryBean> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CategoryViewHolder.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        bindItem(categoryViewHolder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public void bindItem(@NonNull CategoryViewHolder holder, int position) {
        CatoryBean categoryBean = this.categories.get(position);
        holder.title.setText(categoryBean.getTitle());
        // A new nested adapter is built on every bind from this category's question list. Its
        // listener goes through dispatchItemClick, which reads clickListener at click time, so a
        // listener set after binding still takes effect.
        itemAdapter = new ScanCodeSubmitItemAdapter(context, categoryBean.getList());
        itemAdapter.setOnClickItemListener((view, data, question, adapter, itemPosition) -> {
            dispatchItemClick(view, data, question, adapter, itemPosition);
        });
        holder.recyclerView.setAdapter(itemAdapter);
    }


    @NonNull
    public CategoryViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_scan_code_submit, parent, false);
        return new CategoryViewHolder(view);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView recyclerView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvName);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The layout manager and divider are set once per holder rather than in bindItem,
            // because addItemDecoration adds one more divider each time it is called.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // getDimension returns pixels as a float, and the cast drops the fraction.
            recyclerView.addItemDecoration(new CustomDecoration(context, DividerItemDecoration.VERTICAL, R.drawable.line, (int) context.getResources().getDimension(R.dimen.dimen_15dp)));
        }
    }

    private void dispatchItemClick(View view, QuestionInfo data, Question question, ScanCodeSubmitItemAdapter adapter, int position) {
        // Clicks that arrive while no listener is set are dropped.
        if (clickListener == null) {
            return;
        }
        clickListener.onItemClick(view, data, question, adapter, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, QuestionInfo questionInfo, Question question, ScanCodeSubmitItemAdapter adapter, int position);
    }

    public void setOnClickItemListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
