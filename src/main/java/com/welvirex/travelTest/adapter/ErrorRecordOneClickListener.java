/*
 * Dispatches a tap on a top-level record row to the hosting activity. It reads the row from
 * dataList at the bound position and calls startAnalysis or openDetail with that position and the
 * row's id.
 */
package com.welvirex.travelTest.adapter;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.been.ErorrRecodeBeen;

class ErrorRecordOneClickListener implements View.OnClickListener {

    final ErrorRecordOneAdapter adapter;
    final int position;

    ErrorRecordOneClickListener(ErrorRecordOneAdapter errorRecordOneAdapter, int position) {
        adapter = errorRecordOneAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was captured at bind time, so dataList must still hold the same row there
        // when the tap arrives.
        ErorrRecodeBeen.DataBean dataBean = adapter.dataList.get(position);
        if (dataBean != null) {
            // The title decides the host type: "ERROR" casts the context to ErrorSummaryActivity,
            // "COLLECTION" to MyCollectionActivity, and any other title does nothing.
            if (TextUtils.equals(adapter.title, "ERROR")) {
                ((ErrorSummaryActivity) adapter.context).startAnalysis(position, dataBean.getId());
            } else if (TextUtils.equals(adapter.title, "COLLECTION")) {
                ((MyCollectionActivity) adapter.context).openDetail(position, dataBean.getId());
            }
        }
    }
}
