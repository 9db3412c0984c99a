/*
 * Forwards a click from the ButterKnife view binding to AllPrizeActivity.onViewClicked. The
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class AllPrizeClickAction extends butterknife.internal.DebouncingOnClickListener {
    final AllPrizeActivity_ViewBinding binding;
    final AllPrizeActivity activity;

    AllPrizeClickAction(AllPrizeActivity_ViewBinding binding, AllPrizeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
