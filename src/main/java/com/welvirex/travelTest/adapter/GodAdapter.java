/*
 * Binds task entries into BaseQuickAdapter rows with a name, a description, a "+" reward value,
 * and "(done/total)" progress only for status "0". convert casts every item to TasksBean, so the
 * data list must hold only that type.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.SimulationReprotBeen;

import java.util.List;

public class GodAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SimulationReprotBeen.DataBean.TasksBean list= (SimulationReprotBeen.DataBean.TasksBean) item;
        bindTask(helper,list);
    }
    public GodAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindTask(BaseViewHolder helper, SimulationReprotBeen.DataBean.TasksBean data) {
        helper.setText(R.id.mPresentation_tital, data.getName());
        helper.setText(R.id.mPresentation_content,data.getDesc());
        // The reward gets a plus sign, so a stone value of 5 shows as "+5".
        helper.setText(R.id.mPresentation_number,"+"+data.getStone());
        // For status "0", done 2 and total 5 show as "(2/5)". Every other status hides the view
        // with GONE, so recycled rows do not keep old progress text.
        if (TextUtils.equals(data.getStatus(),"0")) {
            helper.setText(R.id.mPresentation_task_number, "(" + data.getDone() + "/" + data.getTotal() + ")");
            helper.getView(R.id.mPresentation_task_number).setVisibility(View.VISIBLE);
        }
        else
            helper.getView(R.id.mPresentation_task_number).setVisibility(View.GONE);
    }
}
