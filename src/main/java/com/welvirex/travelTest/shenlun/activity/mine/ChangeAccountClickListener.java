/*
 * Sends debounced clicks from one view bound on ChangeAccountActivity to its shared onViewClicked
 * handler.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeAccountClickListener extends DebouncingOnClickListener {

    final ChangeAccountActivity_ViewBinding binding;
    final ChangeAccountActivity activity;

    ChangeAccountClickListener(ChangeAccountActivity_ViewBinding binding, ChangeAccountActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
