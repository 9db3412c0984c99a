/*
 * Another debounced click route into ChangeAccountActivity.onViewClicked, used by a second bound
 * view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeAccountClickListener2 extends DebouncingOnClickListener {

    final ChangeAccountActivity_ViewBinding binding;
    final ChangeAccountActivity activity;

    ChangeAccountClickListener2(ChangeAccountActivity_ViewBinding binding, ChangeAccountActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
