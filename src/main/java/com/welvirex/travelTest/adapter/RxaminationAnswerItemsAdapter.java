/*
 * Renders one grid of question-number cells. Each string in the data is a zero-based index into
 * the shared items list; the cell shows it as a one-based number and colours it by that item's
 * flag. bindAnswer overwrites selectedIndex and selectedId on every bind, so they hold the values
 * of the last bound cell. Each cell gets its own AnswerItemClickListener that carries the cell's
 * string.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.SimulationReprotBeen;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxaminationAnswerItemsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    List<SimulationReprotBeen.DataBean.ItemsBean> items;
    public RxaminationAnswerItemsAdapter(int layoutResId, @Nullable List<String> data, List<SimulationReprotBeen.DataBean.ItemsBean> items) {
        super(layoutResId, data);
        this.items=items;
    }

    /**
     * Id of the most recent bound item whose index was within range.
     */
    String selectedId="";

    int selectedIndex=0;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindAnswer(helper,item);
    }

    protected void bindAnswer(BaseViewHolder helper, String item) {
        TextView answerText=(TextView)helper.getView(R.id.answer_text);
        // Non-numeric strings keep their grid slot but show nothing, because INVISIBLE rather than
        // GONE keeps the columns aligned.
        if (!isNumeric(item)){
            answerText.setVisibility(View.INVISIBLE);
            return;
        }
        // A digit string beyond the int range makes parseInt throw NumberFormatException.
        selectedIndex=Integer.parseInt(item);
        answerText.setVisibility(View.VISIBLE);
        helper.getView(R.id.answer_text).setOnClickListener(new AnswerItemClickListener(this,item));
        // The shown number is one-based, e.g. item "0" displays "1" and "4" displays "5". The int
        // addition runs before the string concatenation.
        answerText.setText(selectedIndex+1+"");
        // An index past the end of items hides the cell instead of throwing, e.g. "12" when there
        // are 10 items.
        if (selectedIndex<items.size()){
            SimulationReprotBeen.DataBean.ItemsBean mData = items.get(selectedIndex);

            selectedId=mData.getId();
            String flag=mData.getFlag();
            // Flag "0" means not done, "1" right and "2" wrong, and each sets its own text colour
            // and background. Any other flag, including null, hides the cell.
            if (TextUtils.equals(flag,"0")) {//未做
                answerText.setTextColor(mContext.getResources().getColor(R.color.black));
                answerText.setBackgroundResource(R.drawable.problem_undo);
            }else if(TextUtils.equals(flag,"1")){//正确
                answerText.setTextColor(mContext.getResources().getColor(R.color.white));
                answerText.setBackgroundResource(R.drawable.problem_right);
            }else if(TextUtils.equals(flag,"2")){//错误
                answerText.setTextColor(mContext.getResources().getColor(R.color.white));
                answerText.setBackgroundResource(R.drawable.problem_wrong);
            }else {
                answerText.setVisibility(View.INVISIBLE);
            }
        }else {
            answerText.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isNumeric(String str){
        if(str==null){
            return false;
        }
        // Accepts one or more ASCII digits only; a null string returns false.
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
    public void setListener(AnswerItemListener listener) {
        this.listener = listener;
    }

    public interface AnswerItemListener{
        public void onAnswerSelected(int index, String selectId);
    }

    /**
     * Holds the callback given to setListener. It is package-private, so other classes in this
     * package can read it.
     */
    AnswerItemListener listener;

}
