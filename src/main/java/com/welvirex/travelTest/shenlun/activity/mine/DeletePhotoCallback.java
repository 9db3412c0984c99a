/*
 * Confirm handler for deleting a feedback photo: removes the path at the position captured when
 * the dialog opened, resizes the grid to the shorter list and refreshes its adapter; cancel does
 * nothing.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class DeletePhotoCallback implements DialogUtils.DialogCallback {
    final FeedBackPhotoListener owner;
    final int position;
    DeletePhotoCallback(FeedBackPhotoListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onConfirm() {
        owner.activity.picPaths.remove(position);
        owner.activity.setGridViewHeight(owner.activity.gvPic);
        owner.activity.picAdapter.notifyDataSetChanged();
    }
    @Override
    public void onCancel() {
    }
}
