/*
 * Sets PayActivity.gender to 0 and gives manIcon the xingbien drawable and womanIcon xingbie.
 * PaymentTypeOneClickListener sets 1 and swaps the two drawables back.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;

class PaymentTypeZeroClickListener implements View.OnClickListener {


    final PayActivity activity;

    PaymentTypeZeroClickListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onClick(View v) {
        activity.gender=0;
        activity.manIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbien));
        activity.womanIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbie));
    }
}
