package com.welvirex.travelTest.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.AnalysisCardBean;

import java.util.List;

/**
 * Draws one numbered cell per AnalysisCardBean on a results answer sheet. The cell shows the sort
 * number. A non-empty result equal to the answer gets the correct background, and a non-empty
 * result that differs gets the error background; both use the white_black text colour. No result
 * gets the unselected background and the view's original text colours. The sign text view is
 * hidden on every bind.
 */
public class AnswerCardAdapter extends BaseQuickAdapter<AnalysisCardBean,BaseViewHolder> {
    public AnswerCardAdapter(int layoutResId, @Nullable List<AnalysisCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnalysisCardBean analysisCardBean) {
        bindCard(baseViewHolder, analysisCardBean);
    }

    protected void bindCard(BaseViewHolder vh, AnalysisCardBean item) {
        TextView answer_text_card = vh.getView(R.id.mSign_Analysis_text);
        answer_text_card.setVisibility(View.GONE);

        TextView answer_number = vh.getView(R.id.mAnswer_Analysis_Text);
        // The first bind saves the layout's own text colours in the view tag. A recycled cell that
        // was coloured for an answered item can then return to those colours when it shows an
        // unanswered one.
        if (answer_number.getTag() == null) {
            answer_number.setTag(answer_number.getTextColors());
        }

        answer_number.setText(item.getSort() + "");
        // 判断作答结果是否为空
        if (!TextUtils.isEmpty(item.getResult())) {
            // The comparison is plain string equality, so for example a result "AB" against an
            // answer "BA" counts as wrong.
            if (item.getResult().equals(item.getAnswer())) {
                answer_number.setBackgroundResource(R.drawable.correct_no_fav_bg);
                answer_number.setTextColor(mContext.getResources().getColor(R.color.white_black));
            } else {
                answer_number.setBackgroundResource(R.drawable.error_no_fav_bg);
                answer_number.setTextColor(mContext.getResources().getColor(R.color.white_black));
            }
        } else {
            answer_number.setBackgroundResource(R.drawable.abswer_unselected_bg);
            answer_number.setTextColor((ColorStateList) answer_number.getTag());

        }


        vh.setText(R.id.mAnswer_Analysis_Text, item.getSort() + "");
    }
}
