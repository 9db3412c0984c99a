/*
 * Dismisses randomGuidePopup and then shows relaTestGuidePopup, so the guides appear one after
 * another; TravelTestQuitClickListener moves on from that one in turn.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class TravelTestDismissClickListener implements View.OnClickListener {

	final TravelTestFragment fragment;

	TravelTestDismissClickListener(TravelTestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.randomGuidePopup.dismiss();
		fragment.showRelaTestGuidePopup();
	}
}
