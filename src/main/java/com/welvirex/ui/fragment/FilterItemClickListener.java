/*
 * Handles a tap in one of the fragment's filter popups. filterType decides which fragment field
 * and which LwgkApplication static receive the chosen item's id and label; the statics keep the
 * choice beyond this fragment. The course list then reloads from page 1 and the popup closes.
 * loadAllCourses always receives all three current filter values, so changing one filter keeps the
 * other two.
 */
package com.welvirex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.welvirex.LwgkApplication;

import java.util.List;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final MListenerFragment fragment;
    final RadioButton button;
    final int filterType;
    final List items;

    FilterItemClickListener(MListenerFragment fragment, RadioButton button, int filterType, List items) {
        this.fragment = fragment;
        this.button = button;
        this.filterType = filterType;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // pageIndex is reset before the switch so that every reload starts from the first page
        // instead of the page reached under the old filter.
        button.setChecked(false);
        fragment.pageIndex = 1;
        switch (filterType) {
            case 1:
                // Type 1 reads the label from items but the id from examAreas at the same
                // position, so both lists must be in the same order. The id is stored in
                // priceIndex.
                String examAreaName = (String) items.get(position);
                button.setText(examAreaName);
                fragment.priceIndex = fragment.examAreas.get(position).getId();
                LwgkApplication.priceFilterText = examAreaName;
                LwgkApplication.priceIndex = fragment.priceIndex;
                fragment.loadAllCourses(fragment.pageIndex, fragment.priceIndex, "" + fragment.selectedSbtId, fragment.examAreaIndex);
                fragment.popupWindow.dismiss();
                fragment.popupShowing = false;
                break;
            case 2:
                // Type 2 keeps the subject id as a string: id 7 becomes "7" in both selectedSbtId
                // and LwgkApplication.sbtId.
                fragment.selectedSbtId = String.valueOf(fragment.subjects.get(position).getId());
                LwgkApplication.sbtId = fragment.selectedSbtId;
                String subjectName = fragment.subjectNames.get(position);
                button.setText(subjectName);
                LwgkApplication.sbtFilterText = subjectName;
                fragment.loadAllCourses(fragment.pageIndex, fragment.priceIndex, "" + fragment.selectedSbtId, fragment.examAreaIndex);
                fragment.popupWindow.dismiss();
                fragment.popupShowing = false;
                break;
            case 3:
                // Type 3 takes its label from priceRangeNames and stores the matching priceRanges
                // id in examAreaIndex.
                String name = fragment.priceRangeNames.get(position);
                button.setText(name);
                LwgkApplication.examAreaFilterText = name;
                fragment.examAreaIndex = fragment.priceRanges.get(position).getId();
                LwgkApplication.examAreaIndex = fragment.examAreaIndex;
                fragment.loadAllCourses(fragment.pageIndex, fragment.priceIndex, "" + fragment.selectedSbtId, fragment.examAreaIndex);
                fragment.popupWindow.dismiss();
                fragment.popupShowing = false;
                break;
        }
    }
}
