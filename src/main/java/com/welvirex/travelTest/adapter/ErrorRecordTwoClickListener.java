/*
 * Handles a tap on a second-level record row. The adapter's source picks the path: "ERROR" calls
 * startAnalysis on the host, and "COLLECTION" opens AnalysisActivity with an id and type 2.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.travelTest.activity.AnalysisActivity;
import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.been.ErorrRecodeBeen;

class ErrorRecordTwoClickListener implements View.OnClickListener {

    final int position;
    final ErorrRecodeBeen.DataBean.ChildrenBeanXX bean;
    final ErrorRecordTwoAdapter adapter;

    ErrorRecordTwoClickListener(ErrorRecordTwoAdapter errorRecordTwoAdapter, int position, ErorrRecodeBeen.DataBean.ChildrenBeanXX childrenBeanXX) {
        adapter = errorRecordTwoAdapter;
        this.position = position;
        bean = childrenBeanXX;
    }

    @Override
    public void onClick(View view) {
        // The row is looked up at the captured position, and a null row makes the tap do nothing.
        ErorrRecodeBeen.DataBean.ChildrenBeanXX childrenBeanXX = adapter.data.get(position);
        if (childrenBeanXX != null) {
            if (TextUtils.equals(adapter.source, "ERROR")) {
                ((ErrorSummaryActivity) adapter.context).startAnalysis(position, childrenBeanXX.getId());
            } else if (TextUtils.equals(adapter.source, "COLLECTION")) {
                MyCollectionActivity collectionActivity = (MyCollectionActivity) adapter.context;
                // In the collection path the id comes from the bean captured at construction, not
                // from the row just looked up. Both must be the same row for the opened analysis
                // to match the tapped item.
                String id = bean.getId();
                Intent intent = new Intent(adapter.context, AnalysisActivity.class);
                intent.putExtra("id", id);
                // The context must be a MyCollectionActivity for the cast above to succeed, even
                // though it is only used to start AnalysisActivity.
                intent.putExtra("type", 2);
                adapter.context.startActivity(intent);
            }
        }
    }
}
