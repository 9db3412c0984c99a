/*
 * Close listener for the tip-type-4 dialog held in HomeActivity.reportDialog; cancel and confirm
 * both just dismiss it and do nothing else.
 */
package com.welvirex.ui.activity;

import com.welvirex.view.giftdialog.BaseDialogFragment;

class GiftErrorCloseListener implements BaseDialogFragment.OnCloseListener {

    final GiftResultCallback parent;

    GiftErrorCloseListener(GiftResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        parent.activity.reportDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        parent.activity.reportDialog.dismiss();
    }
}
