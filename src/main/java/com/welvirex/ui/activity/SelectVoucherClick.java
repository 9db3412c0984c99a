/*
 * Selects the option that allows vouchers. It sets depositMode to 0 and swaps the two buttons'
 * colours and backgrounds. On the first click after a switch, it also shows the voucher row with
 * the number of available vouchers and an unused label.
 */
package com.welvirex.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.welvirex.R;

class SelectVoucherClick implements View.OnClickListener {
    final PayActivity activity;

    SelectVoucherClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.depositMode = 0;
        activity.fullPaymentText.setTextColor(activity.getResources().getColor(R.color.white));
        activity.fullPaymentText.setBackground(activity.getResources().getDrawable(R.drawable.pay_button));
        activity.depositText.setTextColor(Color.parseColor("#E51A58"));
        activity.depositText.setBackground(activity.getResources().getDrawable(R.drawable.pay_btn));
        // SelectFullPayClick flips fullPaySelected and voucherEnabled the opposite way, so each
        // side's setup runs once per switch.
        if (activity.fullPaySelected == false) {
            activity.fullPaySelected = true;
            activity.voucherEnabled = false;
            activity.voucherCountText.setText(activity.buyNowData.getVoucher().size()+"张代金券可用");
            activity.voucherDenomText.setVisibility(View.VISIBLE);
            activity.voucherDenomText.setText("未使用");
            activity.voucherLayout.setVisibility(View.VISIBLE);
        }

    }
}
