/*
 * Routes a debounced click on a bound CollageSuccessActivity view to the activity's onViewClicked
 * method.
 */
package com.welvirex.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollageSuccessShareClickAction extends DebouncingOnClickListener {
  final CollageSuccessActivity_ViewBinding binding;

  final CollageSuccessActivity activity;

  CollageSuccessShareClickAction(CollageSuccessActivity_ViewBinding binding,
      CollageSuccessActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that pass the superclass's debounce get here, so quick double taps count once.
    activity.onViewClicked(view);
  }
}
