/*
 * Toggles the favourite state of the course shown in LiveDetailsFragment, passing the fixed course
 * type 5 and the course number.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class LiveDetailsActionClickListener implements View.OnClickListener {
    final LiveDetailsFragment fragment;

    LiveDetailsActionClickListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int courseType = 5;
        // courseContent must hold a decimal integer; otherwise parseInt throws
        // NumberFormatException.
        int courseNo = Integer.parseInt(fragment.courseContent);
        fragment.toggleFavorite(courseType, courseNo);
    }
}
