package com.welvirex.travelTest.fragment;

import android.support.v7.widget.RecyclerView;

import com.welvirex.travelTest.been.DryRelaTestInfo;

class DryRelaScrollListener extends RecyclerView.OnScrollListener {
    final DryRelaTestFragment fragment;

    DryRelaScrollListener(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Runs on every onScrolled callback. Any list movement ends long-press mode and redraws
        // the whole adapter.
        if (!(this.fragment.items == null || this.fragment.items.size() <= 0 || this.fragment.items == null || this.fragment.items.size() <= 0)) {
            for (int i3 = 0; i3 < this.fragment.items.size(); i3++) {
                ((DryRelaTestInfo.DataBean.ListBean) this.fragment.items.get(i3)).setLongClick(false);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
