/*
 * Applies a choice from the filter popup on the high-score data screen. It maps the tapped row to
 * an id, shows the row's name on the tab button, restarts paging and reloads, then closes the
 * popup. Which list each tab reads depends on the activity's type, with values 2 and 3 handled.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

/**
 * Handles a tap in the filter popup. tabNumber is the tab (1 or 2), and position is the tapped
 * row.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final HighScoreDataActivity activity;
    final RadioButton button;
    final int tabNumber;
    FilterItemClickListener(HighScoreDataActivity activity, RadioButton button, int tabNumber) {
        this.activity = activity;
        this.button = button;
        this.tabNumber = tabNumber;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        button.setChecked(false);
        // Paging restarts so the newly filtered data is requested from its first page.
        activity.pageNo = 1;
        switch (tabNumber) {
            // Tab 1 always fills subjectIndex, taking the id from categoryList when type is 2 and
            // from areaList when type is 3. Each name list and id list are read at the same
            // position, so they must stay in step.
            case 1:
                if (activity.type == 2) {
                    String name = activity.categoryNames.get(position);
                    button.setText(name);
                    activity.subjectIndex = activity.categoryList.get(position).getId();
                    activity.loadData(activity.pageNo, activity.subjectIndex, activity.areaIndex, activity.url, true);
                }
                if (activity.type == 3) {
                    String name = activity.areaNames.get(position);
                    button.setText(name);
                    activity.subjectIndex = activity.areaList.get(position).getId();
                    activity.loadData(activity.pageNo, activity.subjectIndex, activity.areaIndex, activity.url, true);
                }
                // For any other type the tap only resets the page and closes the popup, loading
                // nothing.
                activity.filterPopup.dismiss();
                activity.filterShowing = false;
                break;
            // Tab 2 always fills areaIndex, from subjectList for type 2 and from categoryList for
            // type 3. For example, type 3 and row 0 sets the button to categoryNames.get(0) and
            // areaIndex to categoryList.get(0).getId().
            case 2:
                if (activity.type == 2) {
                    String name = activity.subjectNames.get(position);
                    button.setText(name);
                    activity.areaIndex = activity.subjectList.get(position).getId();
                    activity.loadData(activity.pageNo, activity.subjectIndex, activity.areaIndex, activity.url, true);
                }
                if (activity.type == 3) {
                    String name = activity.categoryNames.get(position);
                    button.setText(name);
                    activity.areaIndex = activity.categoryList.get(position).getId();
                    activity.loadData(activity.pageNo, activity.subjectIndex, activity.areaIndex, activity.url, true);
                }
                activity.filterPopup.dismiss();
                activity.filterShowing = false;
                break;
            default:
                break;
        }
    }
}
