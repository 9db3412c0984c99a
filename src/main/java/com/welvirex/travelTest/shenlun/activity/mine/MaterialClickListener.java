/*
 * Forwards debounced clicks from a view bound on CatoryCorrectMaterialActivity to that activity's
 * onViewClicked, which receives the clicked view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaterialClickListener extends DebouncingOnClickListener {

    final CatoryCorrectMaterialActivity_ViewBinding binding;
    final CatoryCorrectMaterialActivity activity;

    MaterialClickListener(CatoryCorrectMaterialActivity_ViewBinding binding, CatoryCorrectMaterialActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
