/*
 * Expands or collapses a third-level category row: a child click on mThird_layout flips that
 * item's flag2 and redraws the list. Clicks on other child views are ignored.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

//收缩展开
class ThirdChildToggleClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final ThirdSprcialExercisesAdapter adapter;

    ThirdChildToggleClickListener(ThirdSprcialExercisesAdapter thirdSprcialExercisesAdapter) {
        this.adapter = thirdSprcialExercisesAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter stored at construction, not from the adapter passed to
        // the callback.
        if (view.getId() == R.id.mThird_layout) {
            TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean rootBean =
                    (TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean)
                            this.adapter.getItem(position);
            if(rootBean.isFlag2()){
                rootBean.setFlag2(false);
            }else{
                rootBean.setFlag2(true);
            }
            // notifyDataSetChanged rebinds every row, so each row's shown state follows its flag2.
            this.adapter.notifyDataSetChanged();
        }
    }
}
