package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

/**
 * Dialog button handler for the course editor. Both button ids zero the owner's selectedCount, so
 * the next delete click counts from scratch.
 */
class CourseItemsEditListener extends ValueChangeListener {
    final DownLoadCourseDeleteClickListener helper;

    CourseItemsEditListener(DownLoadCourseDeleteClickListener listener) {
        helper = listener;
    }

    @Override
    public void onValueChanged(int viewId, int newValue) {
        super.onValueChanged(viewId, newValue);
        switch (viewId) {
            case R.id.confirm:
                helper.selectedCount = 0;
                break;
            // The concel id also leaves edit mode: it saves the watch model, clears editMode,
            // hides the bottom bar and restores the label.
            case R.id.concel:
                helper.course.saveWatchModel();
                helper.course.editMode = false;
                helper.course.mBottom.setVisibility(View.GONE);
                helper.course.mEdite.setText("编辑");
                helper.selectedCount = 0;
                break;
        }
    }

}
