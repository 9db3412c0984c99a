/*
 * After the base class handles a value change, starts a purchase through buyProduct using
 * exchangeId as stored on the screen. The old and new values play no part.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ScriptProductExchangeListener extends ValueChangeListener {
    final EnergyDrillingDetailScript script;

    ScriptProductExchangeListener(EnergyDrillingDetailScript energyDrillingDetailScript) {
        super();
        script = energyDrillingDetailScript;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        script.buyProduct(script.exchangeId);
    }
}
