/*
 * Toggles the expanded flag of a category row when its mFirst_layout child is tapped, copies the
 * new value into the fragment's flagChecked, and redraws only that row.
 */
package com.welvirex.theacher.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class KnowledgeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final KnowledgeFragment fragment;

    KnowledgeItemChildClickListener(KnowledgeFragment knowledgeFragment) {
        this.fragment = knowledgeFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view of the row are ignored.
        if (view.getId() == R.id.mFirst_layout) {
            TravelHomeBean.DataBean.CatoryBean mModel = this.fragment.catories.get(position);
            // The new state comes from the tapped item's own flag, so each row opens and closes
            // on its own.
            if (mModel.isFlag()) {
                mModel.setFlag(false);
                // flagChecked follows the row tapped last, so it does not describe every row at
                // once.
                this.fragment.flagChecked = false;
            } else {
                mModel.setFlag(true);
                this.fragment.flagChecked = true;
            }
            // Rebinds just this position so the row redraws with its new flag without refreshing
            // the whole list.
            this.fragment.adapter.notifyItemChanged(position);
        }
    }
}
