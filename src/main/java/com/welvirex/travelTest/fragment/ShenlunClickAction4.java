/*
 * Passes each click that gets past DebouncingOnClickListener's repeat filter to
 * ShenlunFragment.onViewClicked, together with the clicked view.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShenlunClickAction4 extends DebouncingOnClickListener {
  final ShenlunFragment_ViewBinding binding;

  final ShenlunFragment fragment;

  ShenlunClickAction4(ShenlunFragment_ViewBinding binding, ShenlunFragment fragm) {
    this.binding = binding;
    this.fragment = fragm;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
