/*
 * Passes a debounced click from a view bound for ClassDetailsActivity on to that activity's
 * OnClick method.
 */
package com.welvirex.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassDetailsClickAction extends DebouncingOnClickListener {
  final ClassDetailsActivity_ViewBinding binding;

  final ClassDetailsActivity activity;

  ClassDetailsClickAction(ClassDetailsActivity_ViewBinding binding,
      ClassDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The superclass drops rapid repeat clicks before this runs, so OnClick sees one tap per
    // burst.
    activity.OnClick(view);
  }
}
