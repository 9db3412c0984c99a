/*
 * Applies a choice from the level-two picker. It stores the chosen id as both selectedOneId and
 * selectedCode and shows its name. On a new choice it asks the activity to load the level-three
 * positions for that id.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.welvirex.R;

class MajorPickerSelectListener implements OnOptionsSelectListener {

    final SimulationExamActivity activity;

    MajorPickerSelectListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        String selectId = activity.positionTwoIds.get(option1);
        activity.selectedOneId = activity.positionTwoIds.get(option1);
        activity.positionTwoText.setText(activity.positionTwoNames.get(option1));
        activity.positionTwoText.setTextColor(activity.getResources().getColor(R.color.black));
        activity.selectedCode = activity.positionTwoIds.get(option1);
        // Only a changed index resets level three and calls loadPositionList, so re-picking the
        // same item sends no new request.
        if (activity.selectedTwoIndex != option1) {
            activity.selectedTwoIndex = option1;
            activity.selectedThreeIndex = -1;
            activity.positionThreeText.setText("请选择报考职位");
            activity.positionThreeText.setTextColor(Color.parseColor("#999999"));
            activity.loadPositionList(selectId);
        }
    }
}
