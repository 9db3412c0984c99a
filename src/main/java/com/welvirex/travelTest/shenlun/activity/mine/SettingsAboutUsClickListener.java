/*
 * Debounced click handler built with SettingsActivity_ViewBinding that hands the clicked view to
 * SettingsActivity's onViewClicked. The other Settings click listeners share this method.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsAboutUsClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    SettingsAboutUsClickListener(SettingsActivity_ViewBinding binding, SettingsActivity settingsActivity) {
        this.binding = binding;
        this.activity = settingsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
