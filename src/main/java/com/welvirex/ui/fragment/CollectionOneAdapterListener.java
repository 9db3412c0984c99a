/*
 * Handles taps on micro-course favorites. A click opens ClassDetailsActivity with the course's
 * video id, token, name and id. It also passes the saved play duration for that video when one
 * exists. A long press asks for confirmation before deleting. The play duration comes from the
 * VideoWatchModel records read through DatabaseHelper, which are scanned once per click.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.adapter.CollectionAdapter;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.common.database.DatabaseHelper;
import com.welvirex.ui.activity.ClassDetailsActivity;
import com.welvirex.utils.Dialogs;

import java.util.Iterator;

class CollectionOneAdapterListener implements CollectionAdapter.ItemClickListener {

    final CollectionOneFragment fragment;

    CollectionOneAdapterListener(CollectionOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes microCourseList directly, so the adapter must list the courses in that
        // order.
        MyCollectModel.DataBean.MicroCourseBean bean = fragment.microCourseList.get(position);
        // sourceType is a static field on the application object, set to 2 before the detail
        // screen starts.
        LwgkApplication.sourceType = 2;
        Intent intent = new Intent(fragment.getActivity(), ClassDetailsActivity.class);
        intent.putExtra("vId", bean.getVid());
        intent.putExtra("vtk", bean.getToken());
        intent.putExtra("vname", bean.getName());
        intent.putExtra("courseId", bean.getId());
        // type is passed as the string "1", not as a number.
        intent.putExtra("type", "1");
        // 历史播放时间
        fragment.videoHolder = new DatabaseHelper<>(fragment.getContext());
        // A new helper is made and every watch record is re-read on each click, so the lookup sees
        // the progress saved most recently.
        fragment.videoWatchList = fragment.videoHolder.queryAll(VideoWatchModel.class);
        boolean found = false;
        // The iterator is used so that entries can be removed during the same pass.
        for (Iterator<VideoWatchModel> iterator = fragment.videoWatchList.iterator(); iterator.hasNext(); ) {
            VideoWatchModel modelDao = iterator.next();
            if (!TextUtils.isEmpty(modelDao.getVideoId())) {
                // A record whose video id equals this course's vid supplies lastCourseId. With
                // several matches the last one wins. With none, no play time is passed on.
                if (TextUtils.equals(modelDao.getVideoId(), bean.getVid())) {
                    fragment.lastCourseId = modelDao.getPlayvideoduration();
                    found = true;
                }
            }
            // Records with an empty name are removed from fragment.videoWatchList whether or not
            // their video id matched.
            if (TextUtils.isEmpty(modelDao.getName())) {
                iterator.remove();
            }
        }
        // vtime carries the play duration found in the loop above, if any.
        if (found) {
            // A course with no matching record leaves out vtime entirely instead of passing a
            // stale or zero value.
            intent.putExtra("vtime", fragment.lastCourseId);
        }
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The dialog listener receives this listener and the position, so the confirmed delete can
        // find the course.
        Dialogs.showTwoButtonDialog(fragment.getContext(), "确认删除该收藏？", "取消", "确认",
                new CollectionOneDeleteDialogListener(this, position)).show();
    }
}
