/*
 * Opens NewPlanActivity for the tapped plan. It passes the plan id and a type extra whose value is
 * the literal string "type".
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StudyRemindItemClickListener implements AdapterView.OnItemClickListener {
    final StudyRemindActivity activity;

    StudyRemindItemClickListener(StudyRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, NewPlanActivity.class);
        // The position indexes planList directly, so planList must match the rows shown in the
        // list.
        intent.putExtra("id", activity.planList.get(position).getId());
        intent.putExtra("type", "type");
        activity.startActivity(intent);
    }
}
