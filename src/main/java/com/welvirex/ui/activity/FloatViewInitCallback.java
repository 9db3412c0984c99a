/*
 * Called by EasyFloat with the float's view; it makes the whole view clickable so that a tap opens
 * feedback through FeedBackClickListener.
 */
package com.welvirex.ui.activity;

import android.view.View;

class FloatViewInitCallback implements com.lzf.easyfloat.interfaces.OnInvokeView {

    final HomeActivity activity;

    FloatViewInitCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke(View view) {
        view.setOnClickListener(new FeedBackClickListener(this));
    }
}
