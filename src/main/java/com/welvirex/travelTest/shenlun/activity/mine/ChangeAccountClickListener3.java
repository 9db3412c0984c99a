/*
 * Routes a third bound view's debounced clicks to ChangeAccountActivity.onViewClicked with that
 * view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeAccountClickListener3 extends DebouncingOnClickListener {

    final ChangeAccountActivity_ViewBinding binding;
    final ChangeAccountActivity activity;

    ChangeAccountClickListener3(ChangeAccountActivity_ViewBinding binding, ChangeAccountActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
