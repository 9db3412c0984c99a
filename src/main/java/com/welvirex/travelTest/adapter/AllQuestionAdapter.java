package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.ProvinceBean;

import java.util.List;

/**
 * Binds each ProvinceBean to a row showing its rule name as the title and its exam rule count
 * followed by "套真题" (sets of past papers).
 */
public class AllQuestionAdapter extends BaseQuickAdapter<ProvinceBean,BaseViewHolder> {
    public AllQuestionAdapter(int layoutResId, @Nullable List<ProvinceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProvinceBean provinceBean) {
        bindRule(baseViewHolder, provinceBean);
    }

    protected void bindRule(BaseViewHolder holder, ProvinceBean item) {
        holder.setText(R.id.tv_title, item.getRuleName());
        // Concatenation builds a String, so the CharSequence overload of setText is used. For
        // example, a count of 12 shows as "12套真题".
        holder.setText(R.id.tv_problem_size, item.getExamRuleNumber() + "套真题");
    }
}
