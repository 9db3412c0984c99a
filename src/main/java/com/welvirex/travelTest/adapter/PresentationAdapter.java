/*
 * Binds each task of a submission response into one row showing its name, description, stone
 * reward and progress. convert delegates to bindTask, which writes four text views straight from
 * the item's getters.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.SunmissionBean;

import java.util.List;

public class PresentationAdapter extends BaseQuickAdapter<SunmissionBean.DataBean.TasksBean, BaseViewHolder> {
    public PresentationAdapter(int layoutResId, @Nullable List<SunmissionBean.DataBean.TasksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SunmissionBean.DataBean.TasksBean item) {
        bindTask(helper, item);
    }

    protected void bindTask(BaseViewHolder helper, SunmissionBean.DataBean.TasksBean item) {

        helper.setText(R.id.mPresentation_tital, item.getName());
        helper.setText(R.id.mPresentation_content, item.getDesc());
        // The reward gets a leading plus sign, e.g. stone 5 is shown as "+5".
        helper.setText(R.id.mPresentation_number, "+" + item.getStone());
        // Progress is done over total, e.g. done 2 and total 5 is shown as "2/5".
        helper.setText(R.id.mPresentation_task_number, item.getDone() + "/" + item.getTotal());

        SunmissionBean.DataBean.TasksBean bean = mData.get(0);

    }
}
