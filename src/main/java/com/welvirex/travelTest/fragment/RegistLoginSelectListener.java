/*
 * Opens a screen when a register/login choice changes: new value 1 opens RegistActivity and new
 * value 2 opens LoginActivity, each with the extra type set to 2.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.ui.activity.RegistActivity;

class RegistLoginSelectListener extends ValueChangeListener {
    final TravelDataFragment fragment;

    RegistLoginSelectListener(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        // The base ValueChangeListener behaviour runs before any screen is chosen.
        super.onValueChanged(oldValue, newValue);
        // Any other new value, 0 included, opens nothing, and oldValue plays no part in the
        // choice.
        switch (newValue) {
            case 1: {
                Intent intent = new Intent(fragment.getActivity(), RegistActivity.class);
                intent.putExtra("type", 2);
                fragment.startActivity(intent);
                break;
            }
            case 2: {
                Intent loginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
                loginIntent.putExtra("type", 2);
                fragment.startActivity(loginIntent);
                break;
            }
        }
    }
}
