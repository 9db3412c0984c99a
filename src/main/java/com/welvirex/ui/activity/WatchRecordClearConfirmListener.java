/*
 * Clears the watch history when the dialog reports R.id.concel. Each record is deleted from
 * dbHelper by id, then the in-memory list is emptied. The adapter is then refreshed, or created if
 * there is none, and the no-data view is shown.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.R;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.travelTest.utils.ValueChangeListener;

import java.util.Iterator;

class WatchRecordClearConfirmListener extends ValueChangeListener {
    final WatchRecordClearClickListener parent;

    WatchRecordClearConfirmListener(WatchRecordClearClickListener watchRecordClearClickListener) {
        this.parent = watchRecordClearClickListener;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (viewId == R.id.concel) {
            Iterator<VideoWatchModel> iterator = this.parent.activity.recordList.iterator();
            while (iterator.hasNext()) {
                VideoWatchModel model = iterator.next();
                // A null entry stops the walk, so records after it stay in the database, although
                // the list is still cleared below.
                if (model == null) {
                    break;
                }
                this.parent.activity.dbHelper.delete(VideoWatchModel.class, model.getId());
                if (TextUtils.isEmpty(model.getName())) {
                    iterator.remove();
                }
            }
            // The clear runs after the iterator has finished, so the list is not modified while it
            // is being walked.
            this.parent.activity.recordList.clear();
            if (this.parent.activity.recordAdapter != null) {
                this.parent.activity.recordAdapter.notifyDataSetChanged();
            } else {
                // RecordAdapter is an inner class, so it is built through the activity instance
                // with activity.new, and it is attached to the list view only when none existed.
                this.parent.activity.recordAdapter = this.parent.activity.new RecordAdapter();
                this.parent.activity.listview.setAdapter(this.parent.activity.recordAdapter);
            }
            this.parent.activity.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
