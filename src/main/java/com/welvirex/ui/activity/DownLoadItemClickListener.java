/*
 * Handles taps in the downloaded-video list in two modes. In edit mode a tap toggles the position
 * in selectedPositions and updates the select-all tag. Otherwise the tap opens
 * ClassDetailsActivity to play the local file, using the name, course id and type saved with the
 * download task.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.welvirex.LwgkApplication;
import com.welvirex.utils.DownloadUtils;
import com.welvirex.utils.UserUtils;

import java.io.File;
import java.util.Map;

class DownLoadItemClickListener implements AdapterView.OnItemClickListener {
    final DownLoadItemActivity activity;

    DownLoadItemClickListener(DownLoadItemActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.editMode) {
            if (activity.selectedPositions.contains(position)) { //如果已经在集合里了，再点击取消选中状态
                UserUtils.remove(Integer.valueOf(position), activity.selectedPositions);
            } else {
                activity.selectedPositions.add(position);
            }
            // The R.id.yes tag is 1 while some tasks are still unselected and null once every task
            // is selected, e.g. 3 of 3.
            if (activity.selectedPositions.size() != activity.adapter.tasks.size()) {
                activity.selectAllView.setTag(com.welvirex.R.id.yes, 1);
            } else {
                activity.selectAllView.setTag(com.welvirex.R.id.yes, null);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            DownloadTask downloadTask = activity.adapter.tasks.get(position);
            DownloadModel videoDownloadInfo = downloadTask.getVideoDownloadInfo();
            Map<String, Object> map = DownloadUtils.getExtraInfo(downloadTask);
            // The extra info must hold "name" and "courseId" (as setCourseId writes it), because a
            // missing key throws.
            String name = map.get("name").toString();
            // courseId must also be stored as an Integer, because any other boxed type fails this
            // cast.
            int courseId = (Integer) map.get("courseId");
            // The local path is built from the external storage root, the lwgk_video_downloaded
            // folder and the task's targetName.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/" + File.separator + videoDownloadInfo.targetName;
            Intent i = new Intent(activity, ClassDetailsActivity.class);
            i.putExtra("path", path);
            i.putExtra("name", name);
            i.putExtra("courseId", courseId);
            i.putExtra("item_nummber", position);
            // A missing "type" defaults to "1"; a type that is present is passed in its string
            // form.
            i.putExtra("type", String.valueOf(map.get("type") == null ? "1" : map.get("type")));
            // courseType is a static field on the application and is set to 3 just before the
            // details screen starts.
            LwgkApplication.courseType = 3;
            activity.startActivity(i);
        }
    }
}
