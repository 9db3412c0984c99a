/*
 * Opens the voucher dialog only when buyNowData lists at least one voucher and depositMode is not
 * 1. In deposit mode a toast explains that vouchers are not allowed, and with no vouchers the
 * click does nothing.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.ToastUtils;

class VoucherClickListener implements View.OnClickListener {


    final PayActivity activity;

    VoucherClickListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.buyNowData.getVoucher().size() > 0) {
            if (activity.depositMode==1){
                ToastUtils.showToastMessage(activity,"定金不支持代金券");
            }else {
                activity.showVoucherDialog();
            }
        }
    }
}
