/*
 * Marks Alipay as the payment choice: alipayIcon shows area_select, wechatIcon shows typebiaoshi,
 * and useAlipay becomes true. SelectTypeTabClick does the exact reverse.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.R;

class SelectAreaTabClick implements View.OnClickListener {
    final PayActivity activity;

    SelectAreaTabClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alipayIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.area_select));
        activity.wechatIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.typebiaoshi));
        activity.useAlipay = true;
    }
}
