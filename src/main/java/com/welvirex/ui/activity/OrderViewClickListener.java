/*
 * Click binding for OrderActivity built on ButterKnife's debouncing listener: rapid repeat clicks
 * are dropped, and each accepted click calls onViewClicked whichever bound view was tapped.
 */
package com.welvirex.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderViewClickListener extends DebouncingOnClickListener {
    final OrderActivity_ViewBinding binding;
    final OrderActivity activity;

    OrderViewClickListener(OrderActivity_ViewBinding binding, OrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
