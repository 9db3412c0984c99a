/*
 * Close listener for the tip-type-1 dialog that GiftResultCallback stores in
 * HomeActivity.agreeDialog. Both buttons dismiss it, and confirm may also open RegistActivity.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.bean.GiftBean;
import com.welvirex.view.giftdialog.BaseDialogFragment;

class GiftDialogCloseListener implements BaseDialogFragment.OnCloseListener {

    final GiftResultCallback parent;
    final GiftBean.Gift.TipEntity tipEntity;

    GiftDialogCloseListener(GiftResultCallback parent, GiftBean.Gift.TipEntity tipEntity) {
        this.parent = parent;
        this.tipEntity = tipEntity;
    }

    @Override
    public void onCancel() {
        parent.activity.agreeDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        parent.activity.agreeDialog.dismiss();
        // With an id of 0, confirm only closes the dialog; any other id goes to RegistActivity as
        // the "id" extra.
        if (tipEntity.getId() != 0) {
            Intent intent = new Intent(parent.activity, RegistActivity.class);
            intent.putExtra("id", tipEntity.getId());
            parent.activity.startActivity(intent);
        }
    }
}
