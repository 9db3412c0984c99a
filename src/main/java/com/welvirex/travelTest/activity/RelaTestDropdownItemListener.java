/*
 * Applies a paper-type choice from the dropdown. typeNames and types share an index, so row i
 * gives both the button label and typeValue. Then the popup closes and the exam list reloads.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

class RelaTestDropdownItemListener implements AdapterView.OnItemClickListener{

    final RelaTestPaperActivity activity;
    final RadioButton filterButton;

    RelaTestDropdownItemListener(RelaTestPaperActivity activity, RadioButton filterButton) {
        this.activity = activity;
        this.filterButton = filterButton;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        filterButton.setChecked(false);
        String s = activity.typeNames.get(i);
        activity.typeValue = activity.types.get(i).getValue();
        filterButton.setText(s);

        activity.filterPopup.dismiss();

        activity.popupShowing = false;
        // Page 1 makes the list callback clear the old results before filling in the new ones.
        activity.page = 1;
        activity.loadExamList(activity.areaId, activity.typeValue, activity.yearValue, activity.page, activity.pageSize);
    }
}
