package com.welvirex.theacher.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class KnowledgeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final /* synthetic */ KnowledgeFragment fragment;

    KnowledgeItemChildClickListener(KnowledgeFragment knowledgeFragment) {
        this.fragment = knowledgeFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on mFirst_layout are handled; other child views fall through untouched.
        if (view.getId() == R.id.mFirst_layout) {
            TravelHomeBean.DataBean.CatoryBean mModel = (TravelHomeBean.DataBean.CatoryBean) this.fragment.catories.get(position);
            // The new state comes from the fragment-wide flagChecked, not the tapped item's own
            // flag, so it flips on each tap whichever row it is.
            if (this.fragment.flagChecked) {
                mModel.setFlag(false);
                this.fragment.flagChecked = false;
            } else {
                mModel.setFlag(true);
                this.fragment.flagChecked = true;
            }
            // Redraws only the tapped row, so no other row shows the new flag.
            this.fragment.adapter.notifyItemChanged(position);
        }
    }
}
