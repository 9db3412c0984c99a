/*
 * Debounced ButterKnife click handler that forwards a click on a view bound by
 * AgreementActivity_ViewBinding to AgreementActivity's onViewClicked, without passing on which
 * view was clicked.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
    final AgreementActivity_ViewBinding binding;
    final AgreementActivity activity;

    AgreementClickListener(AgreementActivity_ViewBinding binding, AgreementActivity agreementActivity) {
        this.binding = binding;
        this.activity = agreementActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
