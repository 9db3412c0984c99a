/*
 * Applies an area or year choice from the filter popup's list, updates the button label and
 * reloads the exam list from page 1 with the current filters.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

class RelaTestChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final RelaTestPaperActivity activity;
    final RadioButton filterButton;
    final int type;
    /**
     * The labels shown in the popup; the same position also indexes the activity's areas or years
     * list, so the two lists must stay in the same order.
     */
    final List list;

    RelaTestChildClickListener(RelaTestPaperActivity activity, RadioButton filterButton, int type, List list) {
        this.activity = activity;
        this.filterButton = filterButton;
        this.type = type;
        this.list = list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        filterButton.setChecked(false);
        // Type 1 sets areaId and type 3 sets yearValue, each closing the popup. Any other type
        // leaves the filters and the popup as they were but still reloads.
        switch (type) {
            // area filter
            case 1:
                String area = (String) list.get(position);
                filterButton.setText(area);
                activity.areaId = activity.areas.get(position).getId();
                activity.filterPopup.dismiss();
                activity.popupShowing = false;
                break;
            // year filter
            case 3:
                String year = (String) list.get(position);
                filterButton.setText(year);
                activity.yearValue = activity.years.get(position).getValue();
                activity.filterPopup.dismiss();
                activity.popupShowing = false;
                break;
        }
        // Page 1 makes ExamListCallback replace examItems instead of appending to them.
        activity.page = 1;
        activity.loadExamList(activity.areaId, activity.typeValue, activity.yearValue, activity.page, activity.pageSize);
    }
}
