/*
 * Forwards a debounced click, together with the clicked view, to
 * TravelTestFragment.onViewClicked(view), so one handler can branch on which view was tapped.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelTestBindingClickListenerTwo extends DebouncingOnClickListener {

	final TravelTestFragment_ViewBinding binding;
	final TravelTestFragment fragment;

	TravelTestBindingClickListenerTwo(TravelTestFragment_ViewBinding binding, TravelTestFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onViewClicked(view);
	}
}
