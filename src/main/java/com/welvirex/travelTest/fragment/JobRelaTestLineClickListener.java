/*
 * Links a bound view to the fragment it was built with, so its debounced clicks reach that
 * fragment's shared handler.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that only calls JobFragment.onViewClicked with the clicked view.
 */
class JobRelaTestLineClickListener extends DebouncingOnClickListener {
  final JobFragment_ViewBinding binding;

  final JobFragment fragment;

  /**
   * The fragment reference is kept for the listener's whole life and must be non-null when a click
   * arrives.
   */
  JobRelaTestLineClickListener(JobFragment_ViewBinding jobFragment_ViewBinding,
      JobFragment jobFragment) {
    this.binding = jobFragment_ViewBinding;
    this.fragment = jobFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
