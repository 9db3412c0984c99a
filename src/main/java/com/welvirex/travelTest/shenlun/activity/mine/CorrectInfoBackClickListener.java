/*
 * Forwards debounced clicks from a view bound on CatoryCorrectInfoActivity to that activity's
 * onViewClicked, which receives the clicked view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CorrectInfoBackClickListener extends DebouncingOnClickListener {

    final CatoryCorrectInfoActivity_ViewBinding binding;
    final CatoryCorrectInfoActivity activity;

    CorrectInfoBackClickListener(CatoryCorrectInfoActivity_ViewBinding binding, CatoryCorrectInfoActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
