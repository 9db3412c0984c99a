/*
 * Closes MListenerFragment's popup at once, clearing popupShowing before the dismiss so the flag
 * matches the popup. popupWindow must be non-null when this runs.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class MListenerDismissClickListener implements View.OnClickListener {
    final MListenerFragment fragment;

    MListenerDismissClickListener(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupShowing = false;
        fragment.popupWindow.dismiss();
    }
}
