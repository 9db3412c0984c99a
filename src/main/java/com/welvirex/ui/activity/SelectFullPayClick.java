/*
 * Switches the pay screen's payment option. If voucherEnabled is false, it sets depositMode to 1,
 * hides the voucher row behind a notice that deposits take no vouchers, and restyles both buttons.
 * It then clears personId and resets the full-price text.
 */
package com.welvirex.ui.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.welvirex.R;

class SelectFullPayClick implements View.OnClickListener {
    final PayActivity activity;

    SelectFullPayClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Once the flags below flip, repeated clicks skip the restyling until SelectVoucherClick
        // flips them back.
        if (!activity.voucherEnabled) {
            activity.depositMode = 1;
            activity.voucherCountText.setText("支付定金不支持使用代金券");
            activity.voucherDenomText.setVisibility(View.INVISIBLE);
            activity.voucherLayout.setVisibility(View.INVISIBLE);
            activity.depositText.setTextColor(activity.getResources().getColor(R.color.white));
            activity.depositText.setBackground(activity.getResources().getDrawable(R.drawable.pay_button));
            activity.fullPaymentText.setTextColor(Color.parseColor("#E51A58"));
            activity.fullPaymentText.setBackground(activity.getResources().getDrawable(R.drawable.pay_btn));

            activity.voucherEnabled = true;
            activity.fullPaySelected = false;
        }
        activity.personId = 0;
        // An amount of -1 removes the voucher text from the layout instead of labelling it unused.
        if (activity.amount != -1) {
            activity.voucherDenomText.setText("未使用");
        } else {
            activity.voucherDenomText.setVisibility(View.GONE);
        }
        activity.fullPaymentText.setText(Html.fromHtml(" ¥ " + activity.fullPrice + "<font><small><small>全款</small></small></font>"));
    }
}
