/*
 * Handles a tap on a downloaded file row. Outside edit mode it opens the file through the
 * activity. In edit mode it toggles the row's pressed state and recomputes the select-all and
 * delete labels from both lists' pressed flags.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

import java.util.ArrayList;
import java.util.List;

class ExamiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DownLoadExami activity;

    ExamiItemClickListener(DownLoadExami exami) {
        activity = exami;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes downloadedFiles directly, so it must match that list's order in the
        // adapter.
        if (!activity.editMode) {
            DownloadFileBean bean = activity.downloadedFiles.get(position);
            activity.openFile(bean);
        } else {
            DownloadFileBean bean = activity.downloadedFiles.get(position);
            if (bean.isPressed()) {
                bean.setPressed(false);
            } else {
                bean.setPressed(true);
            }
            activity.loadingAdapter.notifyDataSetChanged();
            activity.materialAdapter.notifyItemChanged(position);
            // Cleared and then refilled in list order, downloaded before loading, so it mirrors
            // the current flags.
            activity.checkedStates.clear();
            for (DownloadFileBean b : activity.downloadedFiles) {
                activity.checkedStates.add(b.isPressed());
            }
            for (MaterialLoadingBeen been : activity.loadingFiles) {
                activity.checkedStates.add(been.isPressed());
            }
            // For example, 3 entries with 2 pressed leave one false, so the label stays 全选 (select
            // all).
            if (activity.checkedStates.contains(false)) {
                activity.allView.setText("全选");
            } else {
                activity.allView.setText("全部取消");
            }
            List<String> items = new ArrayList<>();
            for (DownloadFileBean b : activity.downloadedFiles) {
                if (b.isPressed()) {
                    items.add("0");
                }
            }
            for (MaterialLoadingBeen been : activity.loadingFiles) {
                if (been.isPressed()) {
                    items.add("0");
                }

            }
            // The delete label shows the pressed count in brackets, such as 删除(2), or plain 删除
            // when none are pressed.
            if (items.size() == 0) {
                activity.deleteView.setText("删除");
            } else {
                activity.deleteView.setText("删除(" + items.size() + ")");
            }
            activity.materialAdapter.notifyDataSetChanged();
        }
    }
}
