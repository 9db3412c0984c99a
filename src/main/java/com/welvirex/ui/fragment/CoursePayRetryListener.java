/*
 * Retry button for CoursePayFragment: it starts the refresh layout's refresh with zero delay,
 * which fires the layout's refresh listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class CoursePayRetryListener implements View.OnClickListener {
    final CoursePayFragment fragment;

    CoursePayRetryListener(CoursePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshLayout.autoRefresh(0);
    }
}
