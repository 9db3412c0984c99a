/*
 * Retry button for CurriculumFragment: it starts the refresh layout's refresh with zero delay,
 * which fires the layout's refresh listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class CurriculumRetryListener implements View.OnClickListener {
    final CurriculumFragment fragment;

    CurriculumRetryListener(CurriculumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mRefresh.autoRefresh(0);
    }
}
