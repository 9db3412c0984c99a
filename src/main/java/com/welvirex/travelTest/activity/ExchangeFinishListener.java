/*
 * Finishes ExchangeLogisticActivity when the bound view is clicked, without setting any result.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ExchangeFinishListener implements View.OnClickListener {
    final ExchangeLogisticActivity activity;
    ExchangeFinishListener(ExchangeLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
