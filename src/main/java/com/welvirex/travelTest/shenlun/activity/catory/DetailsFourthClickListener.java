/*
 * Forwards a debounced click on a CatoryDetailsActivity view to the activity's onViewClicked. The
 * view is passed through unchanged, so the activity decides what each button does.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsFourthClickListener extends DebouncingOnClickListener {
    final CatoryDetailsActivity_ViewBinding binding;
    final CatoryDetailsActivity activity;

    DetailsFourthClickListener(CatoryDetailsActivity_ViewBinding binding, CatoryDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
