package com.welvirex.theacher.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class CategoryFlagClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ComprehensiveFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.mFirst_layout) {
            TravelHomeBean.DataBean.CatoryBean catoryBean = fragment.categoryList.get(position);
            if (fragment.isLoading) {
                catoryBean.setFlag(false);
                fragment.isLoading = false;
            } else {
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
