/*
 * ButterKnife debouncing click listener that forwards the clicked view to the fragment's OnClick,
 * so the fragment decides by view which action runs.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheatsFragmentTwoClickListener extends DebouncingOnClickListener {
  final CheatsFragmentTwo_ViewBinding binding;

  final CheatsFragmentTwo fragment;

  CheatsFragmentTwoClickListener(CheatsFragmentTwo_ViewBinding binding,
      CheatsFragmentTwo fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View viewParam) {
    this.fragment.OnClick(viewParam);
  }
}
