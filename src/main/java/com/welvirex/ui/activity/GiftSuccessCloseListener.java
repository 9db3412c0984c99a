/*
 * Close listener for the tip-type-2 dialog in HomeActivity.updateDialog; cancel dismisses it, and
 * confirm opens MyWealActivity and then dismisses it.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.view.giftdialog.BaseDialogFragment;

class GiftSuccessCloseListener implements BaseDialogFragment.OnCloseListener {

    final GiftResultCallback parent;

    GiftSuccessCloseListener(GiftResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        parent.activity.updateDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Here the activity is started before the dismiss, which is the reverse of the order in
        // the other gift listeners.
        Intent intent = new Intent(parent.activity, MyWealActivity.class);
        parent.activity.startActivity(intent);
        parent.activity.updateDialog.dismiss();
    }
}
