/*
 * ButterKnife debouncing listener for the version dialog's immediate-experience button. It
 * forwards the clicked view to the fragment's shared OnClick, which picks the action by view.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionDialogImmediateExperienceClickListener extends DebouncingOnClickListener {
  final VersionDialogFragment_ViewBinding binding;

  final VersionDialogFragment fragment;

  VersionDialogImmediateExperienceClickListener(VersionDialogFragment_ViewBinding viewBinding, VersionDialogFragment fragment) {
    super();
    this.binding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View viewParam) {
    this.fragment.OnClick(viewParam);
  }
}
