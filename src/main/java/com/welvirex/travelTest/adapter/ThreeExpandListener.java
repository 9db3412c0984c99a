/*
 * Flips the expanded tag of one third-level child in SimulationReprotThreeAdapter and rebinds that
 * row through notifyItemChanged, using the position captured when the listener was built. The tag
 * is stored on the data object rather than on a view, so it outlasts view recycling.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.SimulationReprotBeen;

class ThreeExpandListener implements View.OnClickListener {
    final SimulationReprotThreeAdapter adapter;
    final SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX child;
    final int position;

    ThreeExpandListener(SimulationReprotThreeAdapter adapter, SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX childrenBeanXXX, int position) {
        this.adapter = adapter;
        this.child = childrenBeanXXX;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!this.child.isTag()) {
            this.child.setTag(true);
        } else {
            this.child.setTag(false);
        }
        this.adapter.notifyItemChanged(this.position);
    }
}
