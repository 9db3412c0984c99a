/*
 * Shows a simulated exam report's answer sheet as category sections, each holding a five-column
 * grid of question cells. bindCategory builds a new RxaminationAnswerItemsAdapter for each section
 * over that section's strings. It passes in the report-wide items list and links the inner adapter
 * back to this one through an AnswerItemSelectListener. setListener stores an AnswerListener in
 * the package-visible listener field.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.SimulationReprotBeen;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxaminationAnswerAdapter extends BaseQuickAdapter<SimulationReprotBeen.DataBean.ExamCatoryBean,BaseViewHolder> {
    public interface AnswerListener{
        public void onAnswerSelected(int index,String selectId);
    }

    AnswerListener listener;

    private Context context;
    /**
     * Report-wide question states shared by every section's inner adapter. Each cell uses the
     * number in its string as an index into this list.
     */
    private List<SimulationReprotBeen.DataBean.ItemsBean> items;
    public RxaminationAnswerAdapter(int layoutResId, @Nullable List<SimulationReprotBeen.DataBean.ExamCatoryBean> data, Context context, List<SimulationReprotBeen.DataBean.ItemsBean> items) {
        super(layoutResId, data);
        this.context=context;
        this.items=items;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimulationReprotBeen.DataBean.ExamCatoryBean item) {
        bindCategory(helper,item);
    }

    protected void bindCategory(BaseViewHolder helper, SimulationReprotBeen.DataBean.ExamCatoryBean item) {
        helper.setText(R.id.sumb_title,""+item.getTitle());
        // Only top-level categories, with parentId "0", show the section title and divider. Child
        // categories set both to GONE so they take up no space.
        if (TextUtils.equals(item.getParentId(), "0")){
            helper.getView(R.id.sumb_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.sumb_title).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        }

        RecyclerView recyclerView=helper.getView(R.id.item_recycle);
        // The inner grid has five columns. Nested scrolling and focus are turned off so that
        // scrolling stays with the outer list.
        recyclerView.setLayoutManager(new NonScrollGridLayoutManager(this,context,5));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        List<String> list = item.getList();
        // Sections whose list is null get no new inner adapter.
        if (list!=null){
            RxaminationAnswerItemsAdapter adapter=new RxaminationAnswerItemsAdapter(R.layout.problem_item,list,items);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new AnswerItemSelectListener(this));
        }

    }

    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the string is made only of the digits 0-9; a null string returns false.
     */
    public boolean isNumeric(String str){
        if(str==null){
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
}
