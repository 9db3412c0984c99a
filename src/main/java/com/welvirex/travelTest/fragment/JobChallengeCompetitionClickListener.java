/*
 * Passes clicks on its bound view to JobFragment.onViewClicked through Butter Knife's
 * DebouncingOnClickListener, so a click arriving right after another, before the debounce resets,
 * is dropped.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JobChallengeCompetitionClickListener extends DebouncingOnClickListener {
  final JobFragment_ViewBinding binding;

  final JobFragment fragment;

  JobChallengeCompetitionClickListener(JobFragment_ViewBinding jobFragment_ViewBinding,
      JobFragment jobFragment) {
    this.binding = jobFragment_ViewBinding;
    this.fragment = jobFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
