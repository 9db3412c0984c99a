/*
 * Applies a choice from the level-five picker. It records the choice's id and label, then copies
 * the matching childrenLevelTwo entry's children into childrenLevelThree and childrenItems. It
 * hands them to setChildrenData as level 5 so the next picker has choices, and a changed choice
 * also resets the level-six label.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.welvirex.R;
import com.welvirex.travelTest.been.AllInfoBean;
import com.welvirex.travelTest.been.MyChildern;

import java.util.ArrayList;
import java.util.List;

class ProvincePickerSelectListener implements OnOptionsSelectListener {

    final SimulationExamActivity activity;

    ProvincePickerSelectListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        String tx = activity.positionFiveNames.get(option1);
        activity.selectedCode = activity.positionFiveIds.get(option1);
        activity.positionFiveText.setText(tx);
        activity.positionFiveText.setTextColor(activity.getResources().getColor(R.color.black));
        // If childrenLevelTwo or its entry is null, no child data is passed and the earlier lists
        // stay as they were.
        if (activity.childrenLevelTwo != null) {
            AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX childrenBean = activity.childrenLevelTwo.get(option1);
            if (childrenBean != null) {
                activity.childrenLevelThree = childrenBean.getChildren();
                if (activity.childrenLevelThree != null) {
                    // childrenItems is refilled in the same order as childrenLevelThree, so
                    // JobPickerSelectListener can read both with one index.
                    activity.childrenItems.clear();
                    activity.childrenItems.addAll(activity.childrenLevelThree);

                    List<MyChildern> mData = new ArrayList<>();
                    mData.clear();

                    for (AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBeanX : activity.childrenLevelThree) {
                        MyChildern cData = new MyChildern();
                        cData.setId(childrenBeanX.getId());
                        cData.setName(childrenBeanX.getName());
                        mData.add(cData);
                    }
                    activity.setChildrenData(mData, 5);
                } else {
                    // A null children list still calls setChildrenData, with an empty list, so
                    // level five does not keep data from the previous choice.
                    activity.setChildrenData(new ArrayList<>(), 5);
                }
            }
        }

        if (activity.selectedFiveIndex != option1) {
            activity.selectedFiveIndex = option1;
            activity.positionSixText.setText("请选择报考职位");
            activity.positionSixText.setTextColor(Color.parseColor("#999999"));
            // This check runs after setChildrenData, so it sees whatever that call left in
            // positionSixIds. The view shows only for a non-null, non-empty list.
            if (activity.positionSixIds != null && (activity.positionSixIds == null || activity.positionSixIds.size() != 0)) {
                activity.positionSixView.setVisibility(View.VISIBLE);
            } else {
                activity.positionSixView.setVisibility(View.GONE);
            }
        }
    }
}
