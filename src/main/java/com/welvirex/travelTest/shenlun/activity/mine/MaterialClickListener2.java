/*
 * A second debounced click route into CatoryCorrectMaterialActivity.onViewClicked for another
 * bound view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaterialClickListener2 extends DebouncingOnClickListener {

    final CatoryCorrectMaterialActivity_ViewBinding binding;
    final CatoryCorrectMaterialActivity activity;

    MaterialClickListener2(CatoryCorrectMaterialActivity_ViewBinding binding, CatoryCorrectMaterialActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
