/*
 * Draws the options of one question and records the user's choice in that QuestionInfo. mode
 * selects the rules: 0 and 2 keep a single answer, 1 and 3 build the answer by appending or
 * removing option masks, and 2 shows correct or wrong images instead of mask text. A tap runs
 * handleSelection, which writes the new answer into the shared QuestionInfo, and then calls the
 * listener. This adapter never notifies itself, so its views change only when the row is rebound,
 * as ScanCodeSubmitItemAdapter does.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.Question;
import com.welvirex.bean.QuestionInfo;

import java.util.List;

public class ScanCodeSubmitItemOptionAdapter extends RecyclerView.Adapter {
    private List<Question> options;
    /**
     * The question's multipleFlag as passed by the caller; it selects both the bind rules and the
     * tap rules.
     */
    private int mode;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;
    /**
     * Shared with the caller: handleSelection writes the answer and option index straight into it.
     */
    private QuestionInfo questionInfo;

    @Override
    public int getItemCount() {
        return options.size();
    }

    public ScanCodeSubmitItemOptionAdapter(Context context, QuestionInfo questionInfo, int mode) {
        this.context = context;
        this.options = questionInfo.getList();
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.questionInfo = questionInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        bindItem(optionViewHolder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * For modes 0 to 3, getAnswer must be non-null, because equals or contains is called on it.
     * Modes outside 0 to 4 leave the view untouched.
     */
    public void bindItem(@NonNull OptionViewHolder holder, int position) {
        Question option = this.options.get(position);
        if (mode == 0) {
            holder.maskText.setText(option.getMask());
            // Single choice is highlighted only on an exact match: answer "B" highlights only the
            // option whose mask is "B".
            if (questionInfo.getAnswer().equals(option.getMask())) {
                //选择选中
                holder.maskText.setBackgroundResource(R.drawable.answer_selection_bg);
            } else {
                //选择未选中
                holder.maskText.setBackgroundResource(R.drawable.abswer_unselected_bg);
            }
        } else if (mode == 1) {
            holder.maskText.setText(option.getMask());
            // For multiple choice, an option counts as selected when its mask appears anywhere in
            // the answer string, so answer "AC" highlights "A" and "C".
            if (questionInfo.getAnswer().contains(option.getMask())) {
                //选择选中
                holder.maskText.setBackgroundResource(R.drawable.fang_answer_selection_bg);
            } else {
                //选择未选中
                holder.maskText.setBackgroundResource(R.drawable.fang_abswer_unselected_bg);
            }
        } else if (mode == 2) {
            // No mask text is set in this mode. Sort 1 picks the correct image and any other sort
            // the wrong image, each in a highlighted or default form depending on whether the
            // answer equals this option's mask.
            if (questionInfo.getAnswer().equals(option.getMask())) {
                //选择选中
                holder.maskText.setBackgroundResource(option.getSort() == 1 ? R.mipmap.white_correct : R.mipmap.white_wrong);
            } else {
                //选择未选中
                holder.maskText.setBackgroundResource(option.getSort() == 1 ? R.mipmap.white_correct_default : R.mipmap.white_wrong_default);
            }
        } else if (mode == 3) {
            // Same substring rule as mode 1.
            holder.maskText.setText(option.getMask());
            if (questionInfo.getAnswer().contains(option.getMask())) {
                //选择选中
                holder.maskText.setBackgroundResource(R.drawable.fang_answer_selection_bg);
            } else {
                //选择未选中
                holder.maskText.setBackgroundResource(R.drawable.fang_abswer_unselected_bg);
            }
        } else if (mode == 4) {
            //选择未选中
            holder.maskText.setBackgroundResource(R.drawable.fang_abswer_unselected_bg);
        }

    }


    @NonNull
    public OptionViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_scan_code_submit_item_option, parent, false);
        return new OptionViewHolder(view);
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView maskText;

        public OptionViewHolder(View itemView) {
            super(itemView);
            maskText = itemView.findViewById(R.id.tvName);
            // The handler is attached once per holder and reads the position at click time, so it
            // follows whichever row the holder currently shows.
            itemView.setOnClickListener(v -> {

                // Without a listener a tap changes nothing, not even the stored answer.
                if (clickListener == null) {
                    return;
                }
                Question option = options.get(getLayoutPosition());
                // The answer is updated before the listener runs, so the listener and the rebind
                // it triggers upstream both see the new value.
                handleSelection(option, getLayoutPosition());
                clickListener.onItemClick(itemView, questionInfo, options.get(getLayoutPosition()));
            });
        }
    }

    private void handleSelection(Question option, int position) {
        switch (mode) {
            // Modes 0 and 2 overwrite the answer, so tapping the same option twice keeps it
            // selected.
            case 0:
                questionInfo.setAnswer(option.getMask());
                break;
            case 1:
                //多选的 答案是使用拼接的
                toggleMultipleAnswer(option);
                recordOptionIndex(option, position);
                break;
            case 2:
                questionInfo.setAnswer(option.getMask());
                break;
            case 3:
                //多选的 答案是使用拼接的
                toggleMultipleAnswer(option);
                recordOptionIndex(option, position);
                break;
            // Mode 4 and unknown modes record nothing.
            default:
                break;
        }
    }

    /**
     * With answer "AC", tapping "B" gives "ACB", appended in tap order rather than sorted. Tapping
     * "A" after that gives "CB". A null or empty answer becomes just the tapped mask.
     */
    private void toggleMultipleAnswer(Question option) {
        StringBuffer answerBuffer = new StringBuffer();
        if (TextUtils.isEmpty(questionInfo.getAnswer())) {
            answerBuffer.append(option.getMask());
            questionInfo.setAnswer(answerBuffer.toString());
        } else if (questionInfo.getAnswer().contains(option.getMask())) {
            //如果已经包含了，就替换掉
            questionInfo.setAnswer(questionInfo.getAnswer().replace(option.getMask(), ""));
        } else {
            answerBuffer.append(questionInfo.getAnswer()).append(option.getMask());
            questionInfo.setAnswer(answerBuffer.toString());
        }
    }

    private void recordOptionIndex(Question option, int position) {
        // Stores the 1-based index of the last tapped option as text; for example, the third
        // option gives "3". It overwrites the previous value, so it never lists all selected
        // options.
        questionInfo.setOption((position + 1) + "");
    }

    public interface OnItemClickListener {
        void onItemClick(View view, QuestionInfo questionInfo, Question question);
    }

    /**
     * Replaces any earlier listener; until one is set, taps are ignored.
     */
    public void setOnClickItemListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
