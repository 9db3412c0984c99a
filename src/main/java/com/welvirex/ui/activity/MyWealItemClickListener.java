/*
 * Opens the screen for a tapped voucher, chosen by the voucher's type. Type 2 opens
 * FacetoFaceActivity with the course id and the whole-site course name. Type -1 opens HomeActivity
 * with index 2. Every other type opens LiveDetailsActivity with the course id.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.adapter.VoucherListAdapter;
import com.welvirex.bean.WealTwoBean;

class MyWealItemClickListener implements VoucherListAdapter.VoucherListItemClickListener {
    final MyWealActivity activity;

    MyWealItemClickListener(MyWealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Guards get(), which throws for a position equal to or beyond the list size; such taps do
        // nothing.
        if (position >= activity.vouchers.size()) {
            return;
        }
        WealTwoBean.DataBean.NormalVouchersBean bean =
                activity.vouchers.get(position);
        int courseId = bean.getCourseId();
        int type = bean.getType();
        if (type == 2) {
            Intent intent = new Intent(activity, FacetoFaceActivity.class);
            intent.putExtra("id", courseId);
            intent.putExtra("name", bean.getWholesitecourse());
            activity.startActivity(intent);
        } else {
            if (type == -1) {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("index", 2);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, LiveDetailsActivity.class);
                intent.putExtra("id", courseId);
                activity.startActivity(intent);
            }
        }
    }
}
