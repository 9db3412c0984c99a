/*
 * Routes a third bound view's debounced clicks to CatoryCorrectInfoActivity.onViewClicked, passing
 * the clicked view along.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CorrectInfoMaterialClickListener extends DebouncingOnClickListener {

    final CatoryCorrectInfoActivity_ViewBinding binding;
    final CatoryCorrectInfoActivity activity;

    CorrectInfoMaterialClickListener(CatoryCorrectInfoActivity_ViewBinding binding, CatoryCorrectInfoActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
