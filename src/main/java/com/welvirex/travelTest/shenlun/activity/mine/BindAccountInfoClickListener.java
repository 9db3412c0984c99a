/*
 * Click listener that hands the clicked view to BindAccountInfoActivity.onViewClicked, so that
 * method has to tell views apart by id; the debouncing base class filters rapid repeat clicks
 * first.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccountInfoClickListener extends DebouncingOnClickListener {
  final  BindAccountInfoActivity_ViewBinding binding;
  final  BindAccountInfoActivity activity;

  BindAccountInfoClickListener( BindAccountInfoActivity_ViewBinding binding,  BindAccountInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick( View v) {
    activity.onViewClicked(v);
  }
}
