/*
 * Removes the chosen voucher from the pay screen: it closes the voucher dialog, sets
 * selectedVoucher to -1 and restores the undiscounted price texts.
 */
package com.welvirex.ui.activity;

import android.text.Html;
import android.view.View;

class ResetPaymentClick implements View.OnClickListener {
    final PayActivity activity;

    ResetPaymentClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.voucherDialog.dismiss();
        activity.selectedVoucher = -1;
        activity.voucherDenomText.setText("未使用");
        // Without the "flag" extra, the price comes from the intent's "price" string; with it, the
        // price comes from the buy-now course amount.
        if (!activity.getIntent().getBooleanExtra("flag", false)) {
            String price = activity.getIntent().getStringExtra("price");
            activity.payMoneyText.setText("¥ " + price);
        } else {
            activity.payMoneyText.setText("¥ " + activity.buyNowData.getCourse().getCourseamount());
        }

        activity.fullPaymentText.setText(Html.fromHtml(" ¥ " + activity.fullPrice + "<font><small><small>全款</small></small></font>"));
    }
}
