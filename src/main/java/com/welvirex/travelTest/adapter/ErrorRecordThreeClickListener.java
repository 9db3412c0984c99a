/*
 * Handles a tap on a third-level record row. On the "ERROR" screen it calls startAnalysis with the
 * position and the row's id. On the "COLLECTION" screen it opens AnalysisActivity directly with
 * the row's id and type 2.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.travelTest.activity.AnalysisActivity;
import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.been.ErorrRecodeBeen;

class ErrorRecordThreeClickListener implements View.OnClickListener {

    final ErrorRecordThreeAdapter adapter;
    final int position;

    ErrorRecordThreeClickListener(ErrorRecordThreeAdapter errorRecordThreeAdapter, int position) {
        adapter = errorRecordThreeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row is fetched with the position captured at bind time, so items must not change
        // order or length before the tap.
        ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX = adapter.items.get(position);
        if (childrenBeanX != null) {
            if (TextUtils.equals(adapter.title, "ERROR")) {
                ((ErrorSummaryActivity) adapter.context).startAnalysis(position, childrenBeanX.getId());
            } else if (TextUtils.equals(adapter.title, "COLLECTION")) {
                // The cast requires a MyCollectionActivity host and throws ClassCastException
                // otherwise, even though the activity is then started from the plain context.
                MyCollectionActivity collectionActivity = (MyCollectionActivity) adapter.context;
                Intent intent = new Intent(adapter.context, AnalysisActivity.class);
                intent.putExtra("id", childrenBeanX.getId());
                // AnalysisActivity receives the row's id under "id" and the integer 2 under
                // "type".
                intent.putExtra("type", 2);
                adapter.context.startActivity(intent);
            }
        }
    }
}
