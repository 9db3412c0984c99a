/*
 * Debounced click handler for PersonalIconActivity's bound views. Each click that gets through the
 * base class's repeat filter goes to onViewClicked together with the view that was tapped.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalIconClickListener extends DebouncingOnClickListener {
    final PersonalIconActivity_ViewBinding binding;
    final PersonalIconActivity activity;

    PersonalIconClickListener(PersonalIconActivity_ViewBinding binding, PersonalIconActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
