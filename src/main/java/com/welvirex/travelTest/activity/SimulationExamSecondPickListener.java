/*
 * Handles a pick in SimulationExamActivity's level-four position picker, one step below the
 * level-three handler. It shows the picked name in black, sets selectedCode to its id, and
 * rebuilds level-five options from childrenLevelOne. When the pick differs from the last one, it
 * resets level five to its grey prompt and hides level six. options1 must be a valid index into
 * positionFourNames, positionFourIds and childrenLevelOne, which share one order.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.welvirex.R;
import com.welvirex.travelTest.been.AllInfoBean.DataBean.ChildrenBeanXXX;
import com.welvirex.travelTest.been.MyChildern;

import java.util.ArrayList;
import java.util.List;

class SimulationExamSecondPickListener implements OnOptionsSelectListener {
        final SimulationExamActivity activity;

        SimulationExamSecondPickListener(SimulationExamActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int option3,
                                    View v) {
            String text = activity.positionFourNames.get(options1);
            activity.positionFourText.setText(text);
            activity.positionFourText.setTextColor(activity.getResources().getColor(
                    R.color.black));
            // This replaces the code set by the level-three pick, so selectedCode now refers to
            // this deeper level.
            activity.selectedCode = activity.positionFourIds.get(options1);

            // childrenLevelOne comes from the last level-three pick; if it is null, or the chosen
            // entry is null, level-five options are left as they were.
            if (activity.childrenLevelOne != null) {
                ChildrenBeanXXX.ChildrenBeanXX beanXX = activity.childrenLevelOne.get(options1);
                if (beanXX != null) {
                    activity.childrenLevelTwo = beanXX.getChildren();
                    // As at level three, a null child list still reaches setChildrenData, as an
                    // empty list, so no earlier entry's level-five data stays.
                    if (activity.childrenLevelTwo != null) {
                        List<MyChildern> levelThreeList = new ArrayList<>();
                        levelThreeList.clear();
                        for (ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX levelThreeBean : activity.childrenLevelTwo) {
                            MyChildern myChildern = new MyChildern();
                            myChildern.setId(levelThreeBean.getId());
                            myChildern.setName(levelThreeBean.getName());
                            levelThreeList.add(myChildern);
                        }
                        activity.setChildrenData(levelThreeList, 4);
                    } else {
                        activity.setChildrenData(new ArrayList<>(), 4);
                    }
                }
            }
            // Picking the same entry again keeps the level-five choice. A new entry sets
            // selectedFiveIndex to -1 and shows the placeholder in grey.
            if (activity.selectedFourIndex != options1) {
                activity.selectedFourIndex = options1;
                activity.selectedFiveIndex = -1;
                activity.positionFiveText.setText("请选择报考职位");
                activity.positionFiveText.setTextColor(Color.parseColor("#999999"));
                // The condition reduces to positionFiveIds being non-null and non-empty.
                if ((activity.positionFiveIds != null) && !((activity.positionFiveIds != null) && (activity.positionFiveIds.size() == 0))) {
                    activity.positionFiveView.setVisibility(View.VISIBLE);
                } else {
                    activity.positionFiveView.setVisibility(View.GONE);
                }
                //隐藏下边的梯队
                activity.positionSixView.setVisibility(View.GONE);
            }
        }
    }
