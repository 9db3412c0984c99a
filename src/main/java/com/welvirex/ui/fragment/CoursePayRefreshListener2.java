package com.welvirex.ui.fragment;

import android.view.View;

/**
 * Click handler that calls the fragment's refreshLayout with argument 0.
 */
class CoursePayRefreshListener2 implements View.OnClickListener {
    final CoursePayFragment fragment;

    CoursePayRefreshListener2(CoursePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshLayout.autoRefresh(0);
    }
}
