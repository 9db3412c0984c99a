/*
 * Expands or collapses a category row when its first-level layout is tapped. The tapped position
 * and the row's new open state are stored on the fragment, then the list is redrawn.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class CategoryChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final TravelDataFragment fragment;

    CategoryChildClickListener(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.mFirst_layout) {
            // This is set before the toggle, so fragment.position and fragment.flag describe the
            // item that was tapped last.
            fragment.position = position;
            TravelHomeBean.DataBean.CatoryBean listBean = fragment.categories.get(position);
            // The new state comes from the tapped item's own flag, so each item opens and
            // closes on its own.
            if (listBean.isFlag()) {
                listBean.setFlag(false);
                fragment.flag = false;
            } else {
                listBean.setFlag(true);
                fragment.flag = true;
            }
            fragment.specialAdapter.notifyDataSetChanged();
        }
    }
}
