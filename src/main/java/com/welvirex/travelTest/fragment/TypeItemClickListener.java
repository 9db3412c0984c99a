/*
 * Applies a paper-type choice from the filter popup's list to RelaTestPaperFragment: it shows the
 * chosen text, stores its type value, closes the popup and reloads from page 1 with the current
 * area and year filters.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

class TypeItemClickListener implements AdapterView.OnItemClickListener {

    final RelaTestPaperFragment fragment;

    final RadioButton button;

    TypeItemClickListener(RelaTestPaperFragment fragment, RadioButton button) {
        super();
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        button.setChecked(false);
        // taoJuanItems and types are parallel lists: the same position gives the label shown and
        // the typeId sent to the server.
        String typeItem = this.fragment.taoJuanItems.get(position);
        this.fragment.typeId = this.fragment.types.get(position).getValue();
        button.setText(typeItem);
        this.fragment.filterPopup.dismiss();
        this.fragment.filterShowing = false;
        // Paging restarts at 1 because the filter changed, so the exam list is reloaded as a
        // refresh.
        this.fragment.pageIndex = 1;
        this.fragment.requestExamList(this.fragment.areaId, this.fragment.typeId, this.fragment.yearId, this.fragment.pageIndex, this.fragment.pageSize);
    }

}
