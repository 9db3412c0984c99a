/*
 * Handles a pick in MultiFragment's type dropdown: it stores the chosen type value, labels the tab
 * button, closes the popup and reloads exams from page 1 with the new filter.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

/**
 * 文件描述：下拉框点击
 */
class MultiDropdownItemClickListener implements AdapterView.OnItemClickListener {
    final MultiFragment fragment;
    final RadioButton button;

    MultiDropdownItemClickListener(MultiFragment fragment, RadioButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        button.setChecked(false);
        // position indexes both typeNames and types, so the two lists must stay in the same order
        // and have the same length.
        String text = fragment.typeNames.get(position);
        fragment.typeValue = fragment.types.get(position).getValue();
        button.setText(text);
        fragment.popupWindow.dismiss();
        fragment.popupShowing = false;
        fragment.pageIndex = 1;
        fragment.loadExams(fragment.areaId, fragment.typeValue, fragment.yearValue,
                fragment.pageIndex, fragment.pageSize);
    }
}
