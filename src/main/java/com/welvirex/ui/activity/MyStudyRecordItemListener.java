/*
 * Marks one plan item done when it is tapped. position picks the record, and id is the 1-based
 * item number, so the character at index id-1 of planTable becomes "1" before completePlan gets
 * the record's log id. Example: planTable "000000" and id 3 give "001000".
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.bean.MyStudyRecordModel;

class MyStudyRecordItemListener implements MyStudyRecordActivity.ItemClickListener{


    final MyStudyRecordActivity activity;

    MyStudyRecordItemListener(MyStudyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, String planTable, int position, int id) {
        MyStudyRecordModel.DataBean dataBean = activity.records.get(position);
        StringBuffer buffer = new StringBuffer(planTable);
        //将第 id 位的状态置为 1
        buffer.replace(id - 1, id, "1");
        activity.completePlan(dataBean.getLogId(), buffer.toString());
    }
}
