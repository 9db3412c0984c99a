/*
 * When an item's mFirst_layout child is tapped, flips that category item's expanded flag, copies
 * the new state into the job fragment's loaded field, and redraws only that item.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class JobCategoryChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final JobFragment fragment;

    JobCategoryChildClickListener(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on any other child view of the item are ignored.
        if (view.getId() == R.id.mFirst_layout){
            TravelHomeBean.DataBean.CatoryBean categoryBean = fragment.categories.get(position);
            // The new flag comes from this item's own flag, so each item opens and closes on
            // its own.
            if (categoryBean.isFlag()){
                categoryBean.setFlag(false);
                // loaded only holds the state of the item tapped last, not of the whole list.
                fragment.loaded = false;
            }else{
                categoryBean.setFlag(true);
                fragment.loaded = true;
            }
            fragment.specialExercisesAdapter.notifyItemChanged(position);
        }
    }
}
