/*
 * A click triggers the refresh layout's auto-refresh, which runs the registered refresh listener
 * as if the user had pulled down.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class CollectOneClickListener implements View.OnClickListener {
    final CollectOneFragment fragment;

    CollectOneClickListener(CollectOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshLayout.autoRefresh();
    }
}
