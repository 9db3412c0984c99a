/*
 * Turns a click on one bound view into a call on the fragment given at construction, after the
 * ButterKnife base class has dropped rapid repeats.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded unchanged to JobFragment.onViewClicked, which branches on the clicked
 * view.
 */
class JobEnergyDrillingMallClickListener extends DebouncingOnClickListener {
  final JobFragment_ViewBinding binding;

  final JobFragment fragment;

  /**
   * The fragment must be non-null, since doClick dereferences it without a check.
   */
  JobEnergyDrillingMallClickListener(JobFragment_ViewBinding jobFragment_ViewBinding,
      JobFragment jobFragment) {
    this.binding = jobFragment_ViewBinding;
    this.fragment = jobFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
