package com.welvirex.travelTest.shenlun.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's edit text without the copy/paste/select menu ({@link com.welvirex.widget.NullMenuEditText})
 * under the name the essay module's account screens use.
 */
public class NullMenuEditText extends com.welvirex.widget.NullMenuEditText {

    public NullMenuEditText(Context context) {
        super(context);
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** For EditTextTouchListener: a new touch cancels any pending long press, so no selection menu starts from it. */
    void onActionDown() {
        cancelLongPress();
    }
}
