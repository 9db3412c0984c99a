/*
 * Click listener for CatoryCorrectInfoActivity that passes each click, with its view, to
 * onViewClicked. The activity tells the buttons apart by that view, and the debouncing base class
 * decides when doClick runs.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CorrectInfoSecondClickListener extends DebouncingOnClickListener {
    final CatoryCorrectInfoActivity_ViewBinding binding;
    final CatoryCorrectInfoActivity activity;

    CorrectInfoSecondClickListener(CatoryCorrectInfoActivity_ViewBinding binding, CatoryCorrectInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
