/*
 * Handles a pick in SimulationExamActivity's level-three position picker. It shows the picked name
 * in black, makes its id the selected code, and rebuilds the next level's options from dataBean's
 * children. When the pick differs from the last one, it resets level four to its grey prompt and
 * hides levels five and six. options1 indexes positionThreeNames, positionThreeIds and dataBean's
 * children alike, so those lists must share one order.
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

class SimulationExamFirstPickListener implements OnOptionsSelectListener {
        final SimulationExamActivity activity;

        SimulationExamFirstPickListener(SimulationExamActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int option3,
                                    View v) {
            String text = activity.positionThreeNames.get(options1);
            activity.positionThreeText.setText(text);
            activity.positionThreeText.setTextColor(activity.getResources().getColor(
                    R.color.black));
            // The level-four handler writes the same field, so picking here replaces any deeper
            // code chosen earlier.
            activity.selectedCode = activity.positionThreeIds.get(options1);


            if (activity.dataBean != null) {
                List<ChildrenBeanXXX> childrenAfterLevelTwo = activity.dataBean.getChildren();
                if (childrenAfterLevelTwo != null) {
                    ChildrenBeanXXX childrenBeanXXX = childrenAfterLevelTwo.get(options1);
                    if (childrenBeanXXX != null) {
                        // childrenLevelOne stays on the activity because the level-four handler
                        // indexes it with its own pick.
                        activity.childrenLevelOne = childrenBeanXXX.getChildren();
                        List<MyChildern> levelTwoList = new ArrayList<>();
                        levelTwoList.clear();
                        if (activity.childrenLevelOne != null) {
                            for (ChildrenBeanXXX.ChildrenBeanXX levelTwoBean : activity.childrenLevelOne) {
                                MyChildern myChildern = new MyChildern();
                                myChildern.setId(levelTwoBean.getId());
                                myChildern.setName(levelTwoBean.getName());
                                levelTwoList.add(myChildern);
                            }
                        }
                        // When this entry's children are null, an empty list is passed, so level
                        // four does not keep options from an earlier pick.
                        activity.setChildrenData(levelTwoList, 3);
                    }
                }
            }

            // Picking the same entry again keeps the level-four choice. A new entry sets
            // selectedFourIndex to -1 and shows the placeholder in grey.
            if (activity.selectedThreeIndex != options1) {
                activity.selectedThreeIndex = options1;
                activity.selectedFourIndex = -1;
                activity.positionFourText.setText("请选择报考职位");
                activity.positionFourText.setTextColor(Color.parseColor("#999999"));
                // The condition reduces to positionFourIds being non-null and non-empty; the row
                // is shown or hidden from whatever that list holds at this point.
                if ((activity.positionFourIds != null) && !((activity.positionFourIds != null) && (activity.positionFourIds.size() == 0))) {
                    activity.positionFourView.setVisibility(View.VISIBLE);
                } else {
                    activity.positionFourView.setVisibility(View.GONE);
                }

                //隐藏下边的梯队
                activity.positionFiveView.setVisibility(View.GONE);
                activity.positionSixView.setVisibility(View.GONE);
            }

        }
    }
