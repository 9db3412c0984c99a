/*
 * Closes the card analysis screen when its bound view is clicked, by finishing the activity
 * without setting a result.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
 *
 * 关闭页面
 */

class CardAnalysisCloseClickListener implements View.OnClickListener {
    final CardAnalysisActivity activity;
    CardAnalysisCloseClickListener(CardAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
