/*
 * Applies an area or year choice from the filter popup to RelaTestPaperFragment, then reloads the
 * exam list from page 1. The item strings come from items, and the id comes from the fragment's
 * areas or years list at the same position.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

class FilterItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final RelaTestPaperFragment fragment;

    final RadioButton button;

    /**
     * 1 selects an area and 3 selects a year. Any other value changes no filter and leaves the
     * popup open, but the list is still reloaded.
     */
    final int type;

    final List items;

    FilterItemChildClickListener(RelaTestPaperFragment fragment, RadioButton button, int type, List items) {
        super();
        this.fragment = fragment;
        this.button = button;
        this.type = type;
        this.items = items;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The radio button is unchecked on every tap, whatever the type.
        button.setChecked(false);
        switch (this.type) {
            case 1:
                String area = (String) this.items.get(position);
                button.setText(area);
                this.fragment.areaId = this.fragment.areas.get(position).getId();
                this.fragment.filterPopup.dismiss();
                this.fragment.filterShowing = false;
                break;
            case 3:
                String year = (String) this.items.get(position);
                button.setText(year);
                this.fragment.yearId = this.fragment.years.get(position).getValue();
                this.fragment.filterPopup.dismiss();
                this.fragment.filterShowing = false;
                break;
        }
        // A new filter restarts paging. The request combines the chosen filter with the current
        // values of the other two filters.
        this.fragment.pageIndex = 1;
        this.fragment.requestExamList(this.fragment.areaId, this.fragment.typeId, this.fragment.yearId, this.fragment.pageIndex, this.fragment.pageSize);
    }

}
