/*
 * Handles the reply to a favorite removal. On success it reloads page 1 so the removed entry drops
 * out. On error it shows a failure toast and leaves the list unchanged.
 */
package com.welvirex.ui.fragment;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollectOneDeleteCallback implements ResponseCallback {
    final CollectOneDeleteConfirmListener parent;

    CollectOneDeleteCallback(CollectOneDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response) {
        parent.outer.fragment.loadFavorites(1);
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.showToastMessage(parent.outer.fragment.getContext(), "收藏删除失败");
    }
}
