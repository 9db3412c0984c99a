/*
 * EditText that keeps the cursor pinned to the end of its text and swallows any touch-down that
 * comes within 500 ms of the previous one.
 */
package com.welvirex.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {

    private long lastClickTime = 0; //记录上一次点击的时间

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //光标始终保持在最末端
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, such as a tap in the middle of the text, is moved back to the end,
        // so typing always appends.
        setSelection(getText().length());
    }

    //拦截500毫秒内的连续点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long clickTime = System.currentTimeMillis();
            long intervalTime = clickTime - lastClickTime;
            // lastClickTime is updated even when a tap is swallowed: taps at 0, 300 and 700 ms
            // swallow both later taps, because each gap is under 500 ms.
            if (intervalTime < 500) {
                lastClickTime = clickTime;
                return true; //拦截
            }
            lastClickTime = clickTime;
        }
        return super.onTouchEvent(event);
    }
}
