/*
 * LayoutInflater that places every layout inflated through it inside a new full-size
 * DialogFrameLayout carrying the given outside-touch listener, and delegates the real inflation to
 * the wrapped base inflater.
 */
package com.welvirex.travelTest.shenlun.customview.giftdialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class OutsideTouchInflater extends LayoutInflater {
    private LayoutInflater baseInflater;

    private DialogFrameLayout.OnTouchOutsideListener touchListener;


    public OutsideTouchInflater(Context context, LayoutInflater baseInflater, DialogFrameLayout.OnTouchOutsideListener touchListener) {
        super(context);
        this.baseInflater = baseInflater;
        this.touchListener = touchListener;
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Clones come from the base inflater, so views inflated through a clone are not wrapped.
        return baseInflater.cloneInContext(newContext);
    }

    @Override
    public View inflate(int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's root and attachToRoot are ignored and the returned wrapper is never
        // attached here; the two-argument inflate also ends up in this method.
        DialogFrameLayout dialogFrameLayout = new DialogFrameLayout(getContext());
        dialogFrameLayout.setOnTouchOutsideListener(this.touchListener);
        dialogFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.baseInflater.inflate(resource, dialogFrameLayout, true);
        return dialogFrameLayout;
    }
}
