/*
 * Photo-grid actions for FeedBackActivity: tapping any item opens the pick dialog regardless of
 * position, while delete asks for confirmation and leaves the removal to DeletePhotoCallback.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class FeedBackPhotoListener implements FeedBackActivity.PhotoActionListener {
    final FeedBackActivity activity;

    FeedBackPhotoListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.showPickDialog();
    }

    @Override
    public void onDeleteItem(int position) {
        // The position is captured now and used only if the user confirms.
        DialogUtils.showDialog(
                activity,
                "提示",
                "确定删除这张图片吗？",
                "取消",
                "确定",
                false,
                new DeletePhotoCallback(this, position));
    }
}
