/*
 * Handles the locate action in MListenerFragment's popup: it closes the popup if one exists, logs
 * an analytics event and then hands over to the fragment's checkLogin.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MListenerLocationClickListener implements View.OnClickListener {
    final MListenerFragment fragment;

    MListenerLocationClickListener(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    //定位我所学的课程
    @Override
    public void onClick(View v) {
        // popupShowing is cleared even when popupWindow is null, so the next toggle treats the
        // popup as closed.
        fragment.popupShowing = false;
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        MobclickAgent.onEvent(fragment.context, "lsitioningMyLession");
        fragment.checkLogin();
    }
}
