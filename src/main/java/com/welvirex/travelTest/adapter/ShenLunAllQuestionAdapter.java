/*
 * Lists entries that each have a name and a count of question sets. convert passes each entry to
 * bindQuestion, which fills the two text views of the row.
 */
package com.welvirex.travelTest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.ShenLunProvinceInfoBean;

public class ShenLunAllQuestionAdapter extends BaseQuickAdapter<ShenLunProvinceInfoBean.ItemData,BaseViewHolder> {
    /**
     * Starts with the library's empty data list, so rows appear only once the owner supplies data
     * through the adapter's setters.
     */
    public ShenLunAllQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShenLunProvinceInfoBean.ItemData item) {
        bindQuestion(baseViewHolder,item);
    }

    protected void bindQuestion(BaseViewHolder baseViewHolder, ShenLunProvinceInfoBean.ItemData item) {
        baseViewHolder.setText(R.id.tv_title, item.getName());
        // The count comes before the label, e.g. 12 is shown as "12套真题".
        baseViewHolder.setText(R.id.tv_problem_size,""+item.getCountNum()+"套真题");
    }
}
