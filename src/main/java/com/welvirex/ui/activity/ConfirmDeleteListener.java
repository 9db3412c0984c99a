/*
 * Removes one selected image from the feedback screen once the user confirms in a dialog, then
 * resizes the grid and refreshes its adapter.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class ConfirmDeleteListener extends ValueChangeListener {
    final FeedBackImageListener owner;
    final int position;
    ConfirmDeleteListener(FeedBackImageListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (viewId == R.id.confirm) {
            // position indexes selectedPaths. Removing first lets the height recalculation and the
            // adapter both see the shortened list.
            owner.activity.selectedPaths.remove(position);
            owner.activity.setGridHeight(owner.activity.imageGridView);
            owner.activity.imageAdapter.notifyDataSetChanged();
        }
    }
}
