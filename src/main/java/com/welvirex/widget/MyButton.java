package com.welvirex.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The round floating button of the shenlun screens (资料, 答案, 答题...): centred text, possibly on
 * two lines, over the background its layout gives it.
 */
public class MyButton extends AppCompatTextView {

    public MyButton(Context context) {
        this(context, null);
    }

    public MyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setLabel(String label) {
        setText(label);
    }

    public void setButtonText(String text) {
        setText(text);
    }
}
