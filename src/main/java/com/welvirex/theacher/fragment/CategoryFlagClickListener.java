/*
 * Toggles the expanded flag of a category row when its mFirst_layout child is tapped. It tracks
 * expanded rows in its own set, copies the state into the bean and the fragment's isLoading field,
 * and redraws only that row.
 */
package com.welvirex.theacher.fragment;

import android.view.View;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class CategoryFlagClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ComprehensiveFragment fragment;
    /**
     * Keyed by object identity, so two equal beans count separately, and a bean from a reloaded
     * list starts out collapsed here.
     */
    private final Set<TravelHomeBean.DataBean.CatoryBean> expandedItems =
            Collections.newSetFromMap(new IdentityHashMap<TravelHomeBean.DataBean.CatoryBean, Boolean>());

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.mFirst_layout) {
            TravelHomeBean.DataBean.CatoryBean catoryBean = fragment.categoryList.get(position);
            if (expandedItems.contains(catoryBean)) {
                expandedItems.remove(catoryBean);
                catoryBean.setFlag(false);
                // isLoading follows the last toggle only: expand A, expand B, then collapse A
                // leaves it false while B is still expanded.
                fragment.isLoading = false;
            } else {
                expandedItems.add(catoryBean);
                catoryBean.setFlag(true);
                fragment.isLoading = true;
            }
            fragment.adapter.notifyItemChanged(position);
        }
    }

    CategoryFlagClickListener(ComprehensiveFragment fragment) {
        this.fragment = fragment;
    }
}
