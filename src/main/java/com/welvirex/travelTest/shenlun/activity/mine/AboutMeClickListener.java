/*
 * Forwards a click on a bound AboutMeActivity view to activity.onViewClicked; the ButterKnife
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMeClickListener extends DebouncingOnClickListener {
  final  AboutMeActivity_ViewBinding binding;
  final  AboutMeActivity activity;

  AboutMeClickListener( AboutMeActivity_ViewBinding binding,  AboutMeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick( View v) {
    activity.onViewClicked(v);
  }
}
