/*
 * On a retry tap, rebinds the filter buttons and then calls autoRefresh with no delay, so the
 * pull-refresh listener reloads the list.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MListenerFragment fragment;

    RetryClickListener(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bindFilterButtons();
        fragment.refreshLayout.autoRefresh(0);
    }
}
