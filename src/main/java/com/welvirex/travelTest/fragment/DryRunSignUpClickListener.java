/*
 * Passes a debounced click on a view bound by DryRunXingceFragment_ViewBinding to
 * DryRunXingceFragment.onViewClicked, including the clicked view.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunSignUpClickListener extends DebouncingOnClickListener {
  final DryRunXingceFragment_ViewBinding binding;

  final DryRunXingceFragment fragment;

  DryRunSignUpClickListener(final DryRunXingceFragment_ViewBinding binding, final DryRunXingceFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    // Taps that follow too closely on the previous one are ignored upstream.
    this.fragment.onViewClicked(view);
  }
}
