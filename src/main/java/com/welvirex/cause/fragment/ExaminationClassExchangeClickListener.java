/*
 * Relays debounced clicks from its view to ExaminationFragment.OnClick. The base
 * DebouncingOnClickListener ignores rapid repeats before doClick is called.
 */
package com.welvirex.cause.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExaminationClassExchangeClickListener extends DebouncingOnClickListener {
    final ExaminationFragment_ViewBinding binding;
    final ExaminationFragment fragment;

    ExaminationClassExchangeClickListener(ExaminationFragment_ViewBinding binding, ExaminationFragment fragment) {
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through as received, so the fragment sees which control was tapped.
        fragment.OnClick(view);
    }
}
