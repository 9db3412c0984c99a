/*
 * Debounced delegation of another of the fragment's views to onViewClicked, which receives the
 * clicked View, so one method serves several listeners like this one.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JobDryRunClickListener extends DebouncingOnClickListener {
  final JobFragment_ViewBinding binding;

  final JobFragment fragment;

  JobDryRunClickListener(JobFragment_ViewBinding jobFragment_ViewBinding,
      JobFragment jobFragment) {
    this.binding = jobFragment_ViewBinding;
    this.fragment = jobFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
