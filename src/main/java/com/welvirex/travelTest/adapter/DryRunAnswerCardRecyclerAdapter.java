/*
 * Renders one numbered cell of a practice-exam answer card for each AnswerComiteBean. The cell
 * background depends on two things: whether the bean's answer string is non-empty (answered) and
 * its fav flag. Unanswered cells also take their text colour from the "whiteDay" preference. A
 * separate sign view is shown when the bean's mark is non-zero.
 */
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
 * 模拟考试答案卡适配器
 */
public class DryRunAnswerCardRecyclerAdapter extends BaseQuickAdapter {


    private Context context;
    /**
     * Re-read from preferences on every bind, so a change to the day/night setting shows up as
     * soon as cells rebind.
     */
    boolean isWhiteDay;

    public DryRunAnswerCardRecyclerAdapter(int layoutResId, @Nullable List<AnswerComiteBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every element of the data list is an AnswerComiteBean, which the
        // constructor's parameter type enforces.
        convertAnswer(helper, (AnswerComiteBean) item);
    }

    protected void convertAnswer(BaseViewHolder helper, AnswerComiteBean item) {
        // Int addition runs before string concatenation, so position 4 shows "5", not "41". The
        // trailing "" turns the result into text for the CharSequence overload of setText.
        helper.setText(R.id.mAnswer_Text,item.getPosition() + 1+"");
        TextView textView = (TextView) helper.getView(R.id.mAnswer_Text);

        // Falls back to true when the preference has never been stored.
        isWhiteDay= (boolean) PreferenceUtils.get("whiteDay",  true);
        // An empty answer string counts as unanswered. getAnswer() must not return null here.
        if (!item.getAnswer().equals("")) {
            //默认情况下已经答题了
            if (item.getFav() == 0) {
                // Only fav values 0 and 1 set a background; any other value leaves whatever
                // background the recycled view last had.
                textView.setBackgroundResource(R.drawable.answer_selection_bg);
            } else if (item.getFav() == 1) {
                textView.setBackgroundResource(R.drawable.answer_selection_fav_bg);
            }
            textView.setTextColor(context.getResources().getColor(R.color.app_one));
        } else {
            //默认情况下未答题
            if (item.getFav() == 0) {
                textView.setBackgroundResource(R.drawable.abswer_unselected_bg);
            } else if (item.getFav() == 1) {
                textView.setBackgroundResource(R.drawable.fav_bg);
            }
            // Answered cells above always use app_one; only unanswered cells switch between
            // app_one and app_three by the preference.
            textView.setTextColor(isWhiteDay?context.getResources().getColor(R.color.app_one):context.getResources().getColor(R.color.app_three));//未答题的白天夜间，字体颜色不同
        }
        TextView textViewSign = (TextView) helper.getView(R.id.mSign_text);
        // Any non-zero mark makes the sign visible; GONE rather than INVISIBLE frees its space
        // when unmarked.
        if (item.getMark() == 0) {//标记为0时为未标记
            textViewSign.setVisibility(View.GONE);
        } else textViewSign.setVisibility(View.VISIBLE);
    }


}
