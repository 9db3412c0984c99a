/*
 * Applies a choice from the last position picker. It copies the chosen level-three item's children
 * into MyChildern entries for setChildrenData at level 6, records the chosen ids and label, and
 * enables the add button.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.welvirex.R;
import com.welvirex.travelTest.been.AllInfoBean;
import com.welvirex.travelTest.been.MyChildern;

import java.util.ArrayList;
import java.util.List;

class JobPickerSelectListener implements OnOptionsSelectListener {

    final SimulationExamActivity activity;

    JobPickerSelectListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        // option1 must be a valid index into childrenLevelThree, childrenItems, positionSixNames
        // and positionSixIds, since each one is read with get.
        if (activity.childrenLevelThree != null && activity.childrenLevelThree.get(option1) != null) {
            List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean.ChildrenLostBean> lostBean
                    = activity.childrenLevelThree.get(option1).getChildren();

            if (lostBean != null) {
                List<MyChildern> mData = new ArrayList<>();
                mData.clear();

                for (AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean.ChildrenLostBean lostBeans : lostBean) {
                    MyChildern cData = new MyChildern();
                    cData.setId(lostBeans.getId());
                    cData.setName(lostBeans.getName());
                    mData.add(cData);
                }
                // Nothing is passed when the chosen item has no children list, so the previous
                // level-six data stays.
                activity.setChildrenData(mData, 6);
            }
        }

        if (activity.childrenItems != null) {
            activity.selectedTwoId = activity.childrenItems.get(option1).getId();
        }

        String tx = activity.positionSixNames.get(option1);
        activity.positionSixText.setText(tx);
        activity.positionSixText.setTextColor(activity.getResources().getColor(R.color.black));
        // Each picker overwrites selectedCode, so it holds the id from the most recent pick.
        // Enabling addOkButton here lets the user submit.
        activity.selectedCode = activity.positionSixIds.get(option1);
        activity.addOkButton.setEnabled(true);
    }
}
