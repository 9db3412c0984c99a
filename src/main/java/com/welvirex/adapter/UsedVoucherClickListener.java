/*
 * Click handler that VoucherListAdapter sets on used vouchers; a click only shows a short toast
 * message.
 */
package com.welvirex.adapter;

import android.view.View;

import com.welvirex.travelTest.utils.ToastUtil;

class UsedVoucherClickListener implements View.OnClickListener {
    VoucherListAdapter adapter;

    UsedVoucherClickListener(VoucherListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showShortToast("已使用了");
    }
}
