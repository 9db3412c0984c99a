/*
 * Debounced Butterknife click listener. After the base class filters rapid repeat clicks, doClick
 * hands the view to ClassDetailsActivity.OnClick.
 */
package com.welvirex.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassDetailsSendClickListener extends DebouncingOnClickListener {
    final ClassDetailsActivity_ViewBinding binding;
    final ClassDetailsActivity activity;

    ClassDetailsSendClickListener(ClassDetailsActivity_ViewBinding viewBinding, ClassDetailsActivity activity) {
        this.binding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
