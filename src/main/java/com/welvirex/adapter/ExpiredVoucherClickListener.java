/*
 * Click handler that VoucherListAdapter sets on expired rows; a click only shows a short toast
 * message.
 */
package com.welvirex.adapter;

import android.view.View;

import com.welvirex.travelTest.utils.ToastUtil;

class ExpiredVoucherClickListener implements View.OnClickListener {
    VoucherListAdapter adapter;

    ExpiredVoucherClickListener(VoucherListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showShortToast("已过期");
    }
}
