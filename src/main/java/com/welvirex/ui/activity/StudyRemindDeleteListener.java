/*
 * Confirmation callback for deleting one study reminder. It holds the plan id captured at the long
 * press and calls deletePlan with it only when the confirm button is chosen.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class StudyRemindDeleteListener extends ValueChangeListener {
    StudyRemindDeleteListener(StudyRemindLongClickListener host, int id)
    {
        this.host = host;
        this.id = id;
    }

    @Override
    public void onValueChanged(int viewId, int which) {
        super.onValueChanged(viewId, which);
        if(viewId == R.id.confirm) {
            this.host.activity.deletePlan(this.id);
        }
    }

    final StudyRemindLongClickListener host;
    final int id;
}
