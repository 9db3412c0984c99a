/*
 * Reopens a watched video. The tapped record's extra-info JSON is parsed into a WatchExtra. A type
 * of "5" opens LiveDetailsActivity with an id extra, and any other type opens ClassDetailsActivity
 * with a courseId extra. The video id, token, name and played duration are then added before
 * launch.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.LwgkApplication;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.bean.WatchExtra;
import com.welvirex.travelTest.utils.JsonUtils;

class WatchRecordItemClickListener implements AdapterView.OnItemClickListener {
    final WatchRecordActivity activity;

    WatchRecordItemClickListener(WatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The tapped row index is stored on the activity before the detail screen opens.
        activity.selectedIndex = position;
        VideoWatchModel videoWatchInfo = activity.recordList.get(position);
        Intent intent = new Intent();
        WatchExtra extra = JsonUtils.fromJson(videoWatchInfo.getExtraInfo(), WatchExtra.class);
        if (extra.getType().equals("5")) {
            intent.setClass(activity, LiveDetailsActivity.class);
            // Integer.valueOf converts the stored id into an Integer extra. Text that is not a
            // number throws NumberFormatException.
            intent.putExtra("id", Integer.valueOf(extra.getId()));
        } else {
            intent.setClass(activity, ClassDetailsActivity.class);
            intent.putExtra("courseId", Integer.valueOf(extra.getId()));
        }
        intent.putExtra("vId", videoWatchInfo.getVideoId());
        intent.putExtra("vtk", videoWatchInfo.getVideoToken());
        intent.putExtra("vname", videoWatchInfo.getName());
        intent.putExtra("vtime", videoWatchInfo.getPlayvideoduration());
        // courseType is a static field on the application class, so setting it to 2 applies to
        // every later reader until it is changed.
        LwgkApplication.courseType = 2;
        activity.startActivity(intent);
    }
}
