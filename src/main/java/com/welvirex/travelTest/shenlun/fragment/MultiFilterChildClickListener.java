/*
 * Handles a pick in one of MultiFragment's filter popups, where type selects which filter the list
 * position updates: 1 sets the area id and 3 sets the year value. After the switch it resets to
 * page 1 and reloads exams with the current area, type and year.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 文件描述：筛选条件点击
 */
class MultiFilterChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MultiFragment fragment;
    final RadioButton button;
    final int type;
    /**
     * Display labels for the popup; position indexes both this list and the matching areas or
     * years list.
     */
    final List items;

    MultiFilterChildClickListener(MultiFragment fragment, RadioButton button, int type, List items) {
        this.fragment = fragment;
        this.button = button;
        this.type = type;
        this.items = items;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        button.setChecked(false);
        String text;
        // Any other type value matches no case, so the button, filters and popup stay as they
        // were, yet the reload below still runs.
        switch (type) {
            case 1:
                text = (String) items.get(position);
                button.setText(text);
                fragment.areaId = fragment.areas.get(position).getId();
                fragment.popupWindow.dismiss();
                fragment.popupShowing = false;
                break;
            case 3:
                text = (String) items.get(position);
                button.setText(text);
                fragment.yearValue = fragment.years.get(position).getValue();
                fragment.popupWindow.dismiss();
                fragment.popupShowing = false;
                break;
        }
        // 重新加载数据
        fragment.pageIndex = 1;
        fragment.loadExams(fragment.areaId, fragment.typeValue, fragment.yearValue,
                fragment.pageIndex, fragment.pageSize);
    }
}
