/*
 * Handles the reply to the unfavorite request sent from the delete dialog: success reloads the
 * list from page 1, failure shows a fixed toast.
 */
package com.welvirex.ui.fragment;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollectTwoDeleteCallback implements ResponseCallback {
    final CollectTwoDeleteDialogListener owner;

    CollectTwoDeleteCallback(CollectTwoDeleteDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        // page is reset to 1 so CollectTwoHandler clears the old rows before adding the fresh
        // page.
        owner.owner.fragment.page = 1;
        owner.owner.fragment.loadFavorites(1);
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.showToastMessage(owner.owner.fragment.getContext(), "收藏删除失败");
    }
}
