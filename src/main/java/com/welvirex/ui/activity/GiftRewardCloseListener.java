/*
 * Close listener for the tip-type-3 dialog in HomeActivity.giftDialog; both buttons dismiss it,
 * and confirm also asks the activity to claim the gift.
 */
package com.welvirex.ui.activity;

import com.welvirex.bean.GiftBean;
import com.welvirex.view.giftdialog.BaseDialogFragment;

class GiftRewardCloseListener implements BaseDialogFragment.OnCloseListener {

    final GiftResultCallback parent;
    final GiftBean.Gift gift;

    GiftRewardCloseListener(GiftResultCallback parent, GiftBean.Gift gift) {
        this.parent = parent;
        this.gift = gift;
    }

    @Override
    public void onCancel() {
        parent.activity.giftDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        parent.activity.giftDialog.dismiss();
        // Every link is checked for null, so a missing gift, a missing tip entity or an id of 0
        // only closes the dialog.
        if (null != gift && null != gift.getTipEntity() && gift.getTipEntity().getId() != 0) {
            parent.activity.claimGift(gift.getTipEntity().getId());
        }
    }
}
