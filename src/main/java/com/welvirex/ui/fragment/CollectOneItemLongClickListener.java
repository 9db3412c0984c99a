/*
 * A long press opens a two-button confirmation dialog whose listener removes the pressed favorite.
 * Returning true consumes the event, so the item-click listener does not also fire.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.utils.Dialogs;

class CollectOneItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectOneFragment fragment;
    /**
     * Holds the id of the last item sent for removal, not a list position;
     * CollectOneDeleteConfirmListener writes it.
     */
    int selectedPosition;

    CollectOneItemLongClickListener(CollectOneFragment fragment) {
        this.fragment = fragment;
        selectedPosition = 0;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        Dialogs.showTwoButtonDialog(fragment.getContext(), "确认删除该收藏？", "取消", "确认", new CollectOneDeleteConfirmListener(this, position))
                .show();

        return true;
    }
}
