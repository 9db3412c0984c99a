/*
 * A Butter Knife debounced click listener that passes the clicked view to the item-bank activity's
 * onViewClicked handler.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemBankFirstClickListener extends DebouncingOnClickListener {
    final ItemBankActivity_ViewBinding binding;
    final ItemBankActivity activity;

    ItemBankFirstClickListener(ItemBankActivity_ViewBinding binding, ItemBankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The DebouncingOnClickListener base calls doClick only for clicks it lets through, so quick
     * repeat taps reach onViewClicked once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
