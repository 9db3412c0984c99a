/*
 * Toggles the flag of a second-level category row when its mSecond_layout view is tapped. The
 * adapter's expanded field records the direction of that toggle, and the whole list is redrawn.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

class FirstSpecialExercisesChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final FirstSpecialExercisesAdapter adapter;
    final TravelHomeBean.DataBean.CatoryBean bean;

    FirstSpecialExercisesChildClickListener(FirstSpecialExercisesAdapter firstSpecialExercisesAdapter, TravelHomeBean.DataBean.CatoryBean catoryBean) {
        adapter = firstSpecialExercisesAdapter;
        bean = catoryBean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Taps on other child views of the row are ignored.
        if (view.getId() == R.id.mSecond_layout) {
            TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX childrenBeanX = bean.getChildren().get(i);
            // The new state comes from the clicked row's own flag, so each row opens and closes
            // on its own.
            if (childrenBeanX.isFlag()) {
                bean.getChildren().get(i).setFlag(false);
                childrenBeanX.setFlag(false);
                // expanded holds only the direction of the latest toggle, not whether any row is
                // open. Opening row 0 and then closing row 1 leaves it false while row 0 stays
                // open.
                this.adapter.expanded = false;
            } else {
                bean.getChildren().get(i).setFlag(true);
                childrenBeanX.setFlag(true);
                this.adapter.expanded = true;
            }
            // This adapter is the BaseQuickAdapter that dispatched the click, not the field
            // this.adapter, because the parameter shadows it.
            adapter.notifyDataSetChanged();
        }
    }
}
