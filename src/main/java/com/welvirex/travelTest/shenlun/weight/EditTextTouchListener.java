/*
 * Forwards each touch-down on a NullMenuEditText to its onActionDown method.
 */
package com.welvirex.travelTest.shenlun.weight;

import android.view.MotionEvent;
import android.view.View;

class EditTextTouchListener implements View.OnTouchListener {
    final NullMenuEditText editText;

    EditTextTouchListener(NullMenuEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            editText.onActionDown();
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself,
        // for example focusing and placing the cursor.
        return false;
    }
}
