/*
 * Forwards each click on a bound view to ShenlunFragment.onViewClicked with that view, after
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShenlunClickAction3 extends DebouncingOnClickListener {
  final ShenlunFragment_ViewBinding binding;

  final ShenlunFragment fragment;

  ShenlunClickAction3(ShenlunFragment_ViewBinding binding, ShenlunFragment fragm) {
    this.binding = binding;
    this.fragment = fragm;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
