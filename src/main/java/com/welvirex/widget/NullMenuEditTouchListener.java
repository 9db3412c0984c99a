package com.welvirex.widget;

import android.view.MotionEvent;
import android.view.View;

class NullMenuEditTouchListener implements View.OnTouchListener {
    final NullMenuEditText editText;

    NullMenuEditTouchListener(NullMenuEditText nullMenuEditText) {
        this.editText = nullMenuEditText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false still lets the edit text handle the touch as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.editText.onTouchDown();
        }
        return false;
    }
}
