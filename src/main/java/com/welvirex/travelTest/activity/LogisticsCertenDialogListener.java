/*
 * Receives the button choice from the exchange confirmation dialog. It submits the order through
 * the click listener's activity when button 2 is pressed, and any other button does nothing.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

/**
 * 确认对话框按钮回调，按钮 2 为确定
 */
class LogisticsCertenDialogListener extends ValueChangeListener {
    final LogisticsCertenConfirmClickListener clickListener;

    LogisticsCertenDialogListener(LogisticsCertenConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onValueChanged(int value, int button) {
        // The base handler runs first for every button.
        super.onValueChanged(value, button);
        switch (button) {
            // Button 2 is the confirm button, the second one the dialog is given.
            case 2:
                clickListener.activity.submitOrder();
                break;

            default:
                break;
        }
    }
}
