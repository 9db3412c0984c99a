/*
 * Routes a third bound view's debounced clicks to CatoryCorrectMaterialActivity.onViewClicked,
 * passing the clicked view along.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaterialClickListener3 extends DebouncingOnClickListener {

    final CatoryCorrectMaterialActivity_ViewBinding binding;
    final CatoryCorrectMaterialActivity activity;

    MaterialClickListener3(CatoryCorrectMaterialActivity_ViewBinding binding, CatoryCorrectMaterialActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
