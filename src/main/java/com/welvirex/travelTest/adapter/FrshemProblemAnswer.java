/*
 * Draws each answer item as a cell showing its sort number, styled by its flag. Flag "0" gives
 * black text on problem_undo, "1" gives white text on problem_right, and "2" gives white text on
 * problem_wrong. A null item or any other flag hides the cell. The list goes to
 * BasicRecycleViewAdapter, and every cell uses the problem_item layout.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.been.FreshenAnswerBeen;

import java.util.List;

public class FrshemProblemAnswer extends BasicRecycleViewAdapter<FreshenAnswerBeen.DataBean.ItemsBean> {
    /**
     * This field is overwritten on each bind, so it only refers to the cell bound last.
     */
    private TextView answerText;
    private Context context;
    public FrshemProblemAnswer(List<FreshenAnswerBeen.DataBean.ItemsBean> list, Context context) {
        super(list);
        this.context=context;
    }

    @Override
    public void bindData(BasicViewholder viewholder, FreshenAnswerBeen.DataBean.ItemsBean data, int position) {
        answerText = (TextView) viewholder.getView(R.id.answer_text);
        if (data==null) {
            // INVISIBLE rather than GONE keeps the cell's space in the layout.
            answerText.setVisibility(View.INVISIBLE);
            return;
        }
        String flag = data.getFlag();
        // The cell is made visible before the branches, because a recycled holder may have been
        // hidden by an earlier bind.
        answerText.setVisibility(View.VISIBLE);
        // TextUtils.equals handles a null flag without throwing; null matches none of the
        // branches, so the cell is hidden.
        if (TextUtils.equals(flag,"0")){
            answerText.setText(""+data.getSort());
            answerText.setTextColor(context.getResources().getColor(R.color.black));
            answerText.setBackgroundResource(R.drawable.problem_undo);
        }else if (TextUtils.equals(flag,"1")){
            answerText.setText(""+data.getSort());
            answerText.setTextColor(context.getResources().getColor(R.color.white));
            answerText.setBackgroundResource(R.drawable.problem_right);
             }else if (TextUtils.equals(flag,"2")) {
            answerText.setText("" + data.getSort());
            answerText.setTextColor(context.getResources().getColor(R.color.white));
            answerText.setBackgroundResource(R.drawable.problem_wrong);
            } else { answerText.setVisibility(View.INVISIBLE); return; }
        }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.problem_item;
    }
}
