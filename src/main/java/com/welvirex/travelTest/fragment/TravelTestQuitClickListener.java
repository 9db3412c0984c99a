/*
 * Dismisses relaTestGuidePopup and then shows the dry-run guide popup, continuing the chain that
 * TravelTestDismissClickListener moves along from randomGuidePopup.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class TravelTestQuitClickListener implements View.OnClickListener {

	final TravelTestFragment fragment;

	TravelTestQuitClickListener(TravelTestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.relaTestGuidePopup.dismiss();
		fragment.showDryRunGuidePopup();
	}
}
