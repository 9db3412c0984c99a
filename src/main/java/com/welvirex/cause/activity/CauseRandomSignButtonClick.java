/*
 * Forwards sign-button taps from CauseRandomActivity to onViewClicked after butterknife
 * debouncing.
 */
package com.welvirex.cause.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CauseRandomSignButtonClick extends DebouncingOnClickListener {
    final CauseRandomActivity_ViewBinding binding;
    final CauseRandomActivity activity;

    CauseRandomSignButtonClick(CauseRandomActivity_ViewBinding binding, CauseRandomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Identical dispatch to the sibling button listeners, so changes to sign behaviour belong in
     * the activity handler.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
