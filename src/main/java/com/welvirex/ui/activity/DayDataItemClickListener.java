/*
 * Toggles the selected state of the tapped day entry and refreshes the list; each item toggles on
 * its own, so any number of entries can be selected at once.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bean.DataBean;

class DayDataItemClickListener implements AdapterView.OnItemClickListener {
    final DayDataActivity activity;

    DayDataItemClickListener(DayDataActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataBean dataBean = activity.dataBeans.get(position);
        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
        } else {
            dataBean.setSelect(true);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
