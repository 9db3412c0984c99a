/*
 * Forwards a debounced click from a view bound for CollageProcessActivity to that activity's
 * onViewClicked method.
 */
package com.welvirex.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollageProcessClickAction extends DebouncingOnClickListener {
  final CollageProcessActivity_ViewBinding binding;

  final CollageProcessActivity activity;

  CollageProcessClickAction(CollageProcessActivity_ViewBinding binding,
      CollageProcessActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that pass the superclass's debounce arrive here, with the tapped view unchanged.
    activity.onViewClicked(view);
  }
}
