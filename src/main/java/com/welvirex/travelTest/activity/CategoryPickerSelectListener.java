/*
 * Applies a choice from the level-one picker on SimulationExamActivity. It shows the chosen name,
 * records selectedThreeId from the matching oneBeans entry's type and, when the choice changed,
 * resets everything below it.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.welvirex.R;

class CategoryPickerSelectListener implements OnOptionsSelectListener {

    final SimulationExamActivity activity;

    CategoryPickerSelectListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        activity.positionOneText.setText(activity.positionOneNames.get(option1));
        if (activity.oneBeans != null) {
            activity.selectedThreeId = activity.oneBeans.get(option1).getType() + "";
        }
        activity.positionOneText.setTextColor(activity.getResources().getColor(R.color.black));
        // Re-picking the same index only updates the label. For example, with selectedOneIndex at
        // 2, choosing 2 again keeps the level-two choice.
        if (activity.selectedOneIndex != option1) {
            activity.selectedOneIndex = option1;
            activity.selectedTwoIndex = -1;
            activity.positionTwoText.setText("请选择报考职位");
            activity.positionTwoText.setTextColor(Color.parseColor("#999999"));
            // Level two is shown only when positionTwoChildren is non-null and non-empty.
            if (activity.positionTwoChildren != null && (activity.positionTwoChildren == null || activity.positionTwoChildren.size() != 0)) {
                activity.positionTwoView.setVisibility(View.VISIBLE);
            } else {
                activity.positionTwoView.setVisibility(View.GONE);
            }
            // Levels three to six are hidden since they depended on the old choice.
            activity.positionThreeView.setVisibility(View.GONE);
            activity.positionFourView.setVisibility(View.GONE);
            activity.positionFiveView.setVisibility(View.GONE);
            activity.positionSixView.setVisibility(View.GONE);
        }
    }
}
