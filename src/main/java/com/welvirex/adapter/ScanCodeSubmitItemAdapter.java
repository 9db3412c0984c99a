/*
 * Shows the questions of one category. Each row has the question number and either a four-column
 * grid of answer options built by ScanCodeSubmitItemOptionAdapter or, for multipleFlag 4, a text
 * view instead. An option tap first updates the QuestionInfo inside the option adapter, then
 * reaches dispatchItemClick here. dispatchItemClick rebinds the row and forwards the event
 * together with this adapter and the row position.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.Question;
import com.welvirex.bean.QuestionInfo;

import java.util.List;

public class ScanCodeSubmitItemAdapter extends RecyclerView.Adapter {
    private List<QuestionInfo> questionInfos;
    private Context context;
    private LayoutInflater inflater;
    private ScanCodeSubmitItemOptionAdapter optionAdapter;
    private OnItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return questionInfos.size();
    }

    public ScanCodeSubmitItemAdapter(Context context, List<QuestionInfo> questionInfos) {
        this.context = context;
        this.questionInfos = questionInfos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns a QuestionViewHolder.
        QuestionViewHolder categoryViewHolder = (QuestionViewHolder) holder;
        bindItem(categoryViewHolder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public void bindItem(@NonNull QuestionViewHolder holder, int position) {
        QuestionInfo questionInfo = this.questionInfos.get(position);
        // Appending an empty string makes the number a String, so setText never receives a bare
        // int as a resource id.
        holder.numberText.setText(questionInfo.getQuestionNumber() + "");
        // Flag 4 hides the option grid and shows answerText, whose text is not set here. Every
        // other flag gets a fresh option adapter that uses the flag as its mode.
        if (questionInfo.getMultipleFlag() == 4) {
            holder.optionsRecycler.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.VISIBLE);
        } else {
            holder.optionsRecycler.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.GONE);
            // optionAdapter only keeps the adapter created by the latest bind.
            optionAdapter = new ScanCodeSubmitItemOptionAdapter(context, questionInfo, questionInfo.getMultipleFlag());
            optionAdapter.setOnClickItemListener((view, data, question) -> {
                // position is captured at bind time, and it is the row that gets refreshed and
                // reported.
                dispatchItemClick(position, view, data, question);
            });
            // A new four-column grid manager is set on each bind of a row whose flag is not 4.
            holder.optionsRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            holder.optionsRecycler.setAdapter(optionAdapter);
        }
    }


    @NonNull
    public QuestionViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_scan_code_submit_item, parent, false);
        return new QuestionViewHolder(view);
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        RecyclerView optionsRecycler;
        TextView answerText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_number);
            optionsRecycler = itemView.findViewById(R.id.recyclerView);
            answerText = itemView.findViewById(R.id.tv);
        }
    }

    private void dispatchItemClick(int position, View view, QuestionInfo questionInfo, Question question) {
        if (clickListener == null) {
            return;
        }
        // Rebinding the row builds a new option adapter from the already updated QuestionInfo,
        // which is how the option backgrounds change after a tap. With no listener set, this
        // refresh is skipped as well.
        notifyItemChanged(position);
        clickListener.onItemClick(view, questionInfo, question, this, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, QuestionInfo questionInfo, Question question, ScanCodeSubmitItemAdapter adapter, int position);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnClickItemListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
