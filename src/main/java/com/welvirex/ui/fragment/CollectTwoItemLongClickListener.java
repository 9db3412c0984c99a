/*
 * A long press on a favorites row opens a two-button confirmation dialog whose listener deletes
 * that row's favorite.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.utils.Dialogs;

class CollectTwoItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectTwoFragment fragment;
    /**
     * Holds the id last sent for deletion. CollectTwoDeleteDialogListener writes it, and it stays
     * 0 until then.
     */
    int collectId;

    CollectTwoItemLongClickListener(CollectTwoFragment fragment) {
        this.fragment = fragment;
        collectId = 0;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,long id) {
        // 长按收藏列表项
        Dialogs.showTwoButtonDialog(fragment.getContext(), "确认删除该收藏？", "取消", "确认",
                new CollectTwoDeleteDialogListener(this,position)).show();
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }
}
