/*
 * On click, closes the EnergyDrillingDetailScript screen by calling its finish() method.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ScriptFinishListener implements View.OnClickListener {
    final EnergyDrillingDetailScript script;

    ScriptFinishListener(EnergyDrillingDetailScript energyDrillingDetailScript) {
        script = energyDrillingDetailScript;
    }

    @Override
    public void onClick(View view) {
        script.finish();
    }
}
