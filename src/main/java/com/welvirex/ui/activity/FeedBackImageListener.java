/*
 * The removal callback opens the picker popup; a click shows a two-button dialog to confirm
 * deleting the image.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.Dialogs;

class FeedBackImageListener implements FeedBackActivity.ImageActionListener {
    final FeedBackActivity activity;

    FeedBackImageListener(FeedBackActivity activity) { this.activity = activity; }

    @Override
    public void onImageRemoved(int index) {
        activity.showPickerPopup();
    }

    @Override
    public void onImageClicked(final int index) {
        // index is final so it can be handed to ConfirmDeleteListener together with this listener.
        Dialogs.showTwoButtonDialog(activity, "确定删除这张图片吗?", "确定", "取消",
                new ConfirmDeleteListener(this, index)).show();
    }
}
