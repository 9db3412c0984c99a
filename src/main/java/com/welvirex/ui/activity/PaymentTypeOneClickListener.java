/*
 * Sets PayActivity.gender to 1 and gives manIcon the xingbie drawable and womanIcon xingbien.
 * PaymentTypeZeroClickListener sets 0 and swaps the two drawables back.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;

class PaymentTypeOneClickListener implements View.OnClickListener {


    final PayActivity activity;

    PaymentTypeOneClickListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onClick(View v) {
        activity.gender=1;
        activity.manIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbie));
        activity.womanIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.xingbien));
    }
}
