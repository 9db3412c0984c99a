/*
 * Another debounced click listener: each click that passes Butter Knife's debounce is handed to
 * JobFragment.onViewClicked together with the clicked View.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JobRandomSelfTestClickListener extends DebouncingOnClickListener {
  final JobFragment_ViewBinding binding;

  final JobFragment fragment;

  JobRandomSelfTestClickListener(JobFragment_ViewBinding jobFragment_ViewBinding,
      JobFragment jobFragment) {
    this.binding = jobFragment_ViewBinding;
    this.fragment = jobFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
