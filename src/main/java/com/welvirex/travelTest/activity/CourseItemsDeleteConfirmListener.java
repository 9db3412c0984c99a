/*
 * Handles the delete confirmation dialog's buttons. The confirm id only zeroes the owner's
 * selection count, while the concel id deletes every pressed item. Pressed downloaded items are
 * reported to the activity as finished downloads, and pressed downloading items have their
 * downloader task deleted. Each removal is posted on the default EventBus with the activity's
 * group index. Afterwards both adapters refresh, the empty views are toggled and the activity
 * leaves edit mode.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.bean.DownloadEventBus;
import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;
import com.welvirex.travelTest.utils.ValueChangeListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;

class CourseItemsDeleteConfirmListener extends ValueChangeListener {
    final CourseItemsDeleteClickListener owner;

    CourseItemsDeleteConfirmListener(CourseItemsDeleteClickListener listener) {
        owner = listener;
    }


    @Override
    public void onValueChanged(int viewId, int newValue) {
        super.onValueChanged(viewId, newValue);
        switch (viewId) {
            case R.id.confirm:
                owner.selectedCount = 0;
                break;
            case R.id.concel: {


                int videoPosition = 0;

                // Removal goes through the iterator, because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                for (Iterator<DownLoadCourseItemsBeen> it = owner.mActivity.downloadedItems.iterator(); it.hasNext(); ) {
                    DownLoadCourseItemsBeen been = it.next();
                    if (been.isPressed()) {
                        owner.mActivity.onDownloadFinished(been.getVid(), been.getTask());
                        owner.mActivity.videoAdapter.notifyItemRemoved(videoPosition);
                        it.remove();
                        EventBus.getDefault().post(new DownloadEventBus(been.getTask(), owner.mActivity.groupIndex));
                    }
                    // Every item, pressed or not, has its visual flag cleared, since edit mode
                    // ends below.
                    been.setVisual(false);
                    videoPosition++;
                }

                int downloadingVideoPosition = 0;
                for (Iterator<DownLoadCourseItemsBeen> it = owner.mActivity.downloadingItems.iterator(); it.hasNext(); ) {
                    DownLoadCourseItemsBeen been = it.next();
                    if (been.isPressed()) {
                        owner.mActivity.downloader.deleteTask(been.getTask());
                        owner.mActivity.downloadingAdapter.notifyItemRemoved(downloadingVideoPosition);
                        it.remove();
                        EventBus.getDefault().post(new DownloadEventBus(been.getTask(), owner.mActivity.groupIndex));
                    }
                    been.setVisual(false);
                    downloadingVideoPosition++;
                }

                // Full refreshes follow the per-row removal notices, so both lists are redrawn
                // against their final contents.
                owner.mActivity.videoAdapter.notifyDataSetChanged();
                owner.mActivity.downloadingAdapter.notifyDataSetChanged();
                // This runs after the removals, so a list emptied by them shows its no-data view.
                owner.mActivity.toggleEmptyView(owner.mActivity.downloadingItems, owner.mActivity.mLoadIngNoDataView);
                owner.mActivity.toggleEmptyView(owner.mActivity.downloadedItems, owner.mActivity.mLoadOkNodata);

                owner.mActivity.editMode = false;
                owner.mActivity.mBottom.setVisibility(View.GONE);
                owner.mActivity.mEdite.setText("编辑");
                owner.selectedCount = 0;
            }
            break;
        }
    }
}
