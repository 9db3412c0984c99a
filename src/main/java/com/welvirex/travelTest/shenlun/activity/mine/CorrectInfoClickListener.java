/*
 * A second debounced click route into CatoryCorrectInfoActivity.onViewClicked for another bound
 * view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CorrectInfoClickListener extends DebouncingOnClickListener {

    final CatoryCorrectInfoActivity_ViewBinding binding;
    final CatoryCorrectInfoActivity activity;

    CorrectInfoClickListener(CatoryCorrectInfoActivity_ViewBinding binding, CatoryCorrectInfoActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
