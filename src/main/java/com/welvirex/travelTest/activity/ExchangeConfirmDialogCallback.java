/*
 * Acts on the answer from the exchange confirmation dialog. The superclass handler runs first for
 * every value; then button value 2 makes ExchangeLogisticActivity submit the order, and every
 * other value is ignored.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ExchangeConfirmDialogCallback extends ValueChangeListener {
    final ExchangeConfirmDialogListener listener;
    ExchangeConfirmDialogCallback(ExchangeConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChanged(int position, int button) {
        super.onValueChanged(position, button);
        switch (button) {
            case 2:
                listener.activity.submitOrder();
                break;
            default:
                // do nothing
        }
    }
}
