/*
 * Implements the address list's per-item actions. Setting a default runs at once. Edit and delete
 * first log an analytics event and then show a two-button dialog whose listener carries the item
 * position.
 */
package com.welvirex.ui.activity;

import com.welvirex.utils.Dialogs;
import com.umeng.analytics.MobclickAgent;

class AddressItemActionListener implements AddressActivity.AddressActionListener {
    final AddressActivity activity;

    AddressItemActionListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetDefault(int pos) {
        MobclickAgent.onEvent(activity, "receivingaddressDefault");
        // Passing true selects the set-default path of deleteOrSetDefault; the delete confirmation
        // passes false for the removal path.
        activity.deleteOrSetDefault(pos, true);
    }

    @Override
    public void onEdit(int pos) {
        MobclickAgent.onEvent(activity, "receivingaddressEdit");
        Dialogs.showTwoButtonDialog(activity, "确定编辑此地址吗?",
                "确定", "取消",
                new AddressEditConfirmListener(this, pos)).show();
    }

    @Override
    public void onDelete(int pos) {
        MobclickAgent.onEvent(activity, "receivingaddressDele");
        Dialogs.showTwoButtonDialog(activity, "确定删除此收货地址吗?",
                "确定", "取消",
                new AddressDeleteConfirmListener(this, pos)).show();
    }
}
