/*
 * A long press on a favorites row opens a two-button confirmation dialog; its listener deletes
 * that row's favorite.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.utils.Dialogs;

class CollectThreeItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectThreeFragment fragment;
    /**
     * Holds the id last sent for deletion. CollectThreeDeleteDialogListener writes it, and it
     * stays 0 until then.
     */
    int collectId;

    CollectThreeItemLongClickListener(CollectThreeFragment fragment) {
        this.fragment = fragment;
        collectId = 0;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,long id) {
        // 长按收藏列表项
        Dialogs.showTwoButtonDialog(fragment.getContext(), "确认删除该收藏？", "取消", "确认",
                new CollectThreeDeleteDialogListener(this,position)).show();
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }
}
