/*
 * Applies the voucher picked in the voucher dialog. It closes the dialog, shows the voucher's
 * denomination, stores its id in personId and its value in amount, recomputes the shown price, and
 * remembers the position in selectedVoucher.
 */
package com.welvirex.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bean.BuyNowBean;

import java.util.ArrayList;

class VoucherItemClickListener implements AdapterView.OnItemClickListener {

    final PayActivity activity;

    VoucherItemClickListener(PayActivity payActivity) {
        this.activity=payActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity. voucherDialog.dismiss();
        activity.vouchers = (ArrayList<BuyNowBean.DataBean.VoucherBean>) activity.buyNowData.getVoucher();
        activity.voucherDenomText.setText("您使用"+activity.vouchers.get(position).getDenomination()+"元的代金券");
        activity.personId = activity.vouchers.get(position).getId();
        activity.amount = activity.vouchers.get(position).getDenomination();
        System.out.println("视频价格"+activity.buyNowData.getCourse().getCourseamount()+"===代金券价格"+activity.amount);
        // The price is the course amount minus the voucher's denomination. For example, a course
        // amount of 100 with a voucher of 20 passes 80 to formatMoney, and the result is shown
        // after " ¥ " in both price views.
        String afterPrice = PayActivity.formatMoney(activity.buyNowData.getCourse().getCourseamount() - activity.amount);
        activity.fullPaymentText.setText(Html.fromHtml(" ¥ " + afterPrice + "<font><small><small>全款</small></small></font>"));
        activity.payMoneyText.setText(" ¥ "+afterPrice);
        activity.selectedVoucher=position;
    }
}
