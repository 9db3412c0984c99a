/*
 * Forwards a debounced click from the generated view binding to the fragment's no-argument
 * onViewClicked; ButterKnife's DebouncingOnClickListener drops repeat clicks that land before the
 * previous one has been handled.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnalysisMultipleBindingClickListener extends DebouncingOnClickListener {

	final AnalysisMultipleFragment_ViewBinding binding;
	final AnalysisMultipleFragment fragment;

	AnalysisMultipleBindingClickListener(AnalysisMultipleFragment_ViewBinding binding, AnalysisMultipleFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view is not passed on, so every view wired to this listener runs the same
		// handler.
		fragment.onViewClicked();
	}
}
