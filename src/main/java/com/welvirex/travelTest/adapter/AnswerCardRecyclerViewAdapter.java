package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.AnswerComiteBean;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

/**
 * Draws one numbered cell per AnswerComiteBean on the answer sheet shown during a test. The
 * background depends on whether an answer is recorded and whether fav is 0 or 1. The mark value
 * shows or hides the sign view. The day/night preference is read again on every bind and changes
 * only the text colour of unanswered cells.
 */
public class AnswerCardRecyclerViewAdapter extends BaseQuickAdapter<AnswerComiteBean,BaseViewHolder> {
    private Context context;
    boolean whiteDay;
    public AnswerCardRecyclerViewAdapter(int layoutResId, @Nullable List<AnswerComiteBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerComiteBean answerComiteBean) {
        bindAnswer(baseViewHolder,answerComiteBean);
    }

    protected void bindAnswer(BaseViewHolder vh, AnswerComiteBean item) {

        // position is zero-based, so position 0 is labelled "1".
        vh.setText(R.id.mAnswer_Text, (item.getPosition() + 1) + "");

        TextView answerView = vh.getView(R.id.mAnswer_Text);
        whiteDay = (boolean) PreferenceUtils.get("whiteDay", true);
        // trim() means an answer made only of spaces counts as unanswered. getAnswer() must not be
        // null here.
        if (!item.getAnswer().trim().isEmpty()) {
            // A fav value other than 0 or 1 sets no background, so the cell keeps the background
            // from its previous binding.
            if (item.getFav() == 0) {
                answerView.setBackgroundResource(R.drawable.answer_selection_bg);
            } else if (item.getFav() == 1) {
                answerView.setBackgroundResource(R.drawable.answer_selection_fav_bg);
            }
            answerView.setTextColor(context.getResources().getColor(R.color.app_one));

        } else {
            if (item.getFav() == 0) {
                answerView.setBackgroundResource(R.drawable.abswer_unselected_bg);
            } else if (item.getFav() == 1) {
                answerView.setBackgroundResource(R.drawable.fav_bg);
            }
            if (whiteDay) {
                answerView.setTextColor(mContext.getResources().getColor(R.color.app_one));
            } else {
                answerView.setTextColor(mContext.getResources().getColor(R.color.app_three));
            }

        }

        TextView answer_text_card = vh.getView(R.id.mSign_text);
        // Any mark other than 0 shows the sign view.
        if (item.getMark() == 0) {
            answer_text_card.setVisibility(View.GONE);
        } else {
            answer_text_card.setVisibility(View.VISIBLE);

        }

    }
}
