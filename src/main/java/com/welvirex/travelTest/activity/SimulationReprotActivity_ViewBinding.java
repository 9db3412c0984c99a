/*
 * Binds the text view of a SimulationReprotActivity to its tvDesc field, by id, from a source view
 * or, by default, from the window's decor view. The lookup throws if the id is missing. unbind
 * nulls the field and the target, so a second call throws.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class SimulationReprotActivity_ViewBinding implements Unbinder {
    private SimulationReprotActivity target;

    @UiThread
    public SimulationReprotActivity_ViewBinding(SimulationReprotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimulationReprotActivity_ViewBinding(SimulationReprotActivity target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimulationReprotActivity target = this.target;
        // A null target means bindings were already cleared, so repeat calls fail loudly instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
    }
}
