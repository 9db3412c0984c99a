/*
 * Opens the order details screen for a tapped row in CurriculumFragment, looking the order up in
 * the fragment's orders list by adapter position.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.OrderModel;
import com.welvirex.ui.activity.OrderDetailsActivity;

/**
 * 条目点击事件
 */
class CurriculumItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CurriculumFragment fragment;

    CurriculumItemClickListener(CurriculumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // orders is indexed by the adapter position, so it must stay in step with the rows the
        // adapter shows.
        OrderModel.DataBean.OrderBean o = fragment.orders.get(position);
        // Status 0 and every other status both pass the order number to OrderDetailsActivity under
        // the key "order".
        if (o.getStatus() == 0) {
            String orderNumber = o.getOrderNumber();
            Intent intent = new Intent(fragment.getContext(), OrderDetailsActivity.class);
            intent.putExtra("order",orderNumber);
            fragment.startActivity(intent);
        } else {
            String orderNumber = o.getOrderNumber();
            Intent intent = new Intent(fragment.getContext(), OrderDetailsActivity.class);
            intent.putExtra("order",orderNumber);
            fragment.startActivity(intent);
        }
    }
}
