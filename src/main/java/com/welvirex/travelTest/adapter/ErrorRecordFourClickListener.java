/*
 * Routes a tap on a fourth-level record row to its host screen. The row's bean is looked up by the
 * position captured when binding, and the adapter's title picks the screen method.
 */
package com.welvirex.travelTest.adapter;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.travelTest.activity.ErrorSummaryActivity;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.travelTest.been.ErorrRecodeBeen;

class ErrorRecordFourClickListener implements View.OnClickListener {

    final ErrorRecordFourAdapter adapter;
    final int position;

    ErrorRecordFourClickListener(ErrorRecordFourAdapter errorRecordFourAdapter, int position) {
        adapter = errorRecordFourAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Because the position is fixed at construction, items must not shrink or reorder before
        // the tap, or another row is used or get throws.
        ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = adapter.items.get(position);
        if (childrenBean != null) {
            // "ERROR" requires an ErrorSummaryActivity host and "COLLECTION" a
            // MyCollectionActivity host, or the cast throws. Any other title, or a null row,
            // ignores the tap.
            if (TextUtils.equals(adapter.title, "ERROR")) {
                ((ErrorSummaryActivity) adapter.context).startAnalysis(position, childrenBean.getId());
            } else if (TextUtils.equals(adapter.title, "COLLECTION")) {
                ((MyCollectionActivity) adapter.context).openDetail(position, childrenBean.getId());
            }
        }
    }
}
