/*
 * When the popup closes, restores the window's alpha to 1.0, fully opaque, through the given
 * LayoutParams and stores false under "firstGo" in fragment.prefs.
 */
package com.welvirex.travelTest.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class TravelTestPopupDismissListener implements PopupWindow.OnDismissListener {

	final TravelTestFragment fragment;
	final WindowManager.LayoutParams params;

	TravelTestPopupDismissListener(TravelTestFragment fragment, WindowManager.LayoutParams params) {
		this.fragment = fragment;
		this.params = params;
	}

	@Override
	public void onDismiss() {
		// setAttributes applies every field of params, not only alpha, so params should be the
		// window's current attributes.
		params.alpha = 1.0f;
		fragment.getActivity().getWindow().setAttributes(params);
		fragment.prefs.putBoolean("firstGo", false);
	}
}
