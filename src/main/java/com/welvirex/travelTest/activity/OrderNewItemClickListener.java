/*
 * Opens the right screen for a tapped order row. Orders of type "7" or "8" with status "0" or "2"
 * open CollageSuccessActivity with the order number and a sign extra: 2 for type "7" and 1 for
 * type "8". Every other combination, including status "1", other statuses and other types, opens
 * OrderNewDetailsActivity with the order number. For example, type "8" with status "2" opens
 * CollageSuccessActivity with sign 1, while type "7" with status "1" opens the details screen.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.travelTest.been.OrderNewBeen;
import com.welvirex.ui.activity.CollageSuccessActivity;

class OrderNewItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final OrderNewActivity activity;

    OrderNewItemClickListener(OrderNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes activity.orderList, which must match the adapter's row order.
        OrderNewBeen.DataBean.ListBean item = activity.orderList.get(position);
        if (TextUtils.equals(item.getType(), "7")) {
            if (TextUtils.equals(item.getStatus(), "0")) {
                Intent intent = new Intent(activity, CollageSuccessActivity.class);
                // Type "7" always passes sign 2 to the success screen, whether the status is "0"
                // or "2".
                intent.putExtra("sign", 2);
                intent.putExtra("order", item.getOrderNumber());
                activity.startActivity(intent);
            } else if (TextUtils.equals(item.getStatus(), "2")) {
                Intent intent = new Intent(activity, CollageSuccessActivity.class);
                intent.putExtra("sign", 2);
                intent.putExtra("order", item.getOrderNumber());
                activity.startActivity(intent);
            } else if (TextUtils.equals(item.getStatus(), "1")) {
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(activity, OrderNewDetailsActivity.class);
                    intent.putExtra("orderNumber", item.getOrderNumber());
                    activity.startActivity(intent);
                }
            } else {
                // Any status other than "0", "1" or "2", including null, falls through to the
                // details screen.
                Intent intent = new Intent();
                intent.setClass(activity, OrderNewDetailsActivity.class);
                intent.putExtra("orderNumber", item.getOrderNumber());
                activity.startActivity(intent);
            }

        } else if (TextUtils.equals(item.getType(), "8")) {
            if (TextUtils.equals(item.getStatus(), "0")) {
                Intent intent = new Intent(activity, CollageSuccessActivity.class);
                // Type "8" passes sign 1 instead of 2; this is the only difference from the type
                // "7" branches.
                intent.putExtra("sign", 1);
                intent.putExtra("order", item.getOrderNumber());
                activity.startActivity(intent);
            } else if (TextUtils.equals(item.getStatus(), "2")) {
                Intent intent = new Intent(activity, CollageSuccessActivity.class);
                intent.putExtra("sign", 1);
                intent.putExtra("order", item.getOrderNumber());
                activity.startActivity(intent);
            } else if (TextUtils.equals(item.getStatus(), "1")) {
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setClass(activity, OrderNewDetailsActivity.class);
                    intent.putExtra("orderNumber", item.getOrderNumber());
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, OrderNewDetailsActivity.class);
                intent.putExtra("orderNumber", item.getOrderNumber());
                activity.startActivity(intent);
            }
        } else {
            // Types other than "7" and "8", including a null type, always open the details screen,
            // whatever the status.
            Intent intent = new Intent();
            intent.setClass(activity, OrderNewDetailsActivity.class);
            intent.putExtra("orderNumber", item.getOrderNumber());
            activity.startActivity(intent);
        }
    }
}
