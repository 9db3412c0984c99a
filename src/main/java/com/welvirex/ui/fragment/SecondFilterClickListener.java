/*
 * Toggles the second filter popup. If any popup is open, a tap unchecks all three buttons and
 * closes it. Otherwise the tap checks only this button and opens a popup listing subjectNames with
 * filter type 2.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class SecondFilterClickListener implements View.OnClickListener {
    final MListenerFragment fragment;

    SecondFilterClickListener(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // popupShowing is shared by all three filter buttons, so tapping this one while another
        // button's popup is open only closes that popup.
        if (fragment.popupShowing) {
            fragment.thirdFilterButton.setChecked(false);
            fragment.secondFilterButton.setChecked(false);
            fragment.firstFilterButton.setChecked(false);
            if (fragment.popupWindow != null) {
                fragment.popupWindow.dismiss();
            }
            fragment.popupShowing = false;
        } else {
            fragment.thirdFilterButton.setChecked(false);
            fragment.firstFilterButton.setChecked(false);
            fragment.secondFilterButton.setChecked(true);
            // The earlier window is dismissed before showFilterPopup opens the next one.
            if (fragment.popupWindow != null) {
                fragment.popupWindow.dismiss();
            }
            if (fragment.grayLayout.getVisibility() == View.VISIBLE) {
                fragment.grayLayout.setVisibility(View.GONE);
            }
            fragment.showFilterPopup(fragment.subjectNames, fragment.secondFilterButton, 2);
        }
    }
}
